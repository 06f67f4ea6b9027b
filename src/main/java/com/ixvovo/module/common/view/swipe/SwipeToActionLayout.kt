/*
 * Lays the SwipeAction children against the right edge and raises the first other child, the
 * content, above them, so moving the content's translationX left uncovers them. Child touches pass
 * through until a horizontal move beyond the touch slop makes onInterceptTouchEvent take the
 * gesture; onTouchEvent then drags the content, and settle snaps it open or shut on release.
 * opened keeps the last settled state, so onOpened and onClosed fire only on a change.
 */
package com.ixvovo.module.common.view.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row that slides left under the finger to reveal the SwipeAction views declared in it,
 * which lie at its end behind the row's content; a slide past half of them opens it, a tap on an
 * action reports it.
 */
class SwipeToActionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: SwipeMenuListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startOffset = 0f
    private var dragging = false
    private var opened = false

    private val actions get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<SwipeAction>()
    /**
     * first throws when every child is a SwipeAction, so a row needs one other child.
     */
    private val content get() = (0 until childCount).map { getChildAt(it) }.first { it !is SwipeAction }
    private val actionsWidth get() = actions.sumOf { it.width }.toFloat()

    fun setMenuListener(listener: SwipeMenuListener) {
        this.listener = listener
        actions.forEach { action -> action.setOnClickListener { listener.onActionClicked(this, action) } }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        var end = width
        // Walking right to left packs the actions against the right edge: with widths 60 and 80 in
        // a 300 wide row, the last takes 220 to 300 and the first 160 to 220.
        actions.asReversed().forEach {
            it.layout(end - it.measuredWidth, 0, end, height)
            end -= it.measuredWidth
        }
        content.bringToFront()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = content.translationX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> dragging = dragging || abs(event.x - downX) > touchSlop
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> content.translationX = (startOffset + event.x - downX).coerceIn(-width.toFloat(), 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle()
        }
        return true
    }

    private fun settle() {
        val offset = -content.translationX
        // A release past 90% of the width, such as 270 of 300, also reports the first action.
        if (offset >= width * 0.9f && actions.isNotEmpty()) listener?.onFullyOpened(this, actions.first())
        // Opens when more than half the actions' width is uncovered: with 140 of actions, 71 opens
        // and 70 closes.
        val open = offset > actionsWidth / 2
        content.translationX = if (open) -actionsWidth else 0f
        if (open != opened) {
            opened = open
            if (open) listener?.onOpened(this) else listener?.onClosed(this)
        }
    }
}
