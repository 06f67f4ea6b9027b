package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A handle that reports a swipe up over it. */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var downY = 0f
    private var listener: (() -> Unit)? = null

    fun setOnSlideListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> if (downY - event.y > 48 * resources.displayMetrics.density) listener?.invoke()
        }
        return true
    }
}
