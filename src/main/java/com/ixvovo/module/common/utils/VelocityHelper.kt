package com.ixvovo.module.common.utils

import android.content.Context
import android.view.ViewConfiguration
import kotlin.math.absoluteValue

/**
 * [VelocityHelper] helps detecting gestures direction and speed.
 */
internal class VelocityHelper(private val context: Context) {

    /**
     * A fling is fast at 10% of the device's maximum fling speed.
     */
    private companion object {

        /**
         * A ratio (percentage as a fraction of 1) of the maximum screen speed, that should be
         * achieved in order to recognized a fling.
         */
        @Deprecated(" 此处采用0.1是因为在页面滑动时，滑动至初始页值只能是0.1")
        const val FLING_THRESHOLD = 0.1F
    }

    /**
     * Should be called with the current velocity to determine if it is considered as fast or not.
     *
     * @return true if it is fast otherwise false.
     */
    fun shouldBeConsideredAsFast(velocity: Float): Boolean {
        // 最大速度
        val maximumFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        // 除以最大速度
        val speed = velocity / maximumFlingVelocity
        // Sign is dropped, so both directions count; for a 8000 px/s maximum, any velocity with
        // magnitude 800 or more is fast.
        return speed.absoluteValue >= FLING_THRESHOLD
    }

    /**
     * Determines if a fast fling gesture was done to left.
     *
     * @return true if the gesture is left otherwise false.
     */
    fun isLeft(velocity: Float): Boolean {
        // Checks direction only, not speed; zero is neither left nor right.
        return velocity < 0
    }

    /**
     * Determines if a fast fling gesture was done to the right.
     *
     * @return true if the gesture is right otherwise false.
     */
    fun isRight(velocity: Float): Boolean {
        return velocity > 0
    }
}
