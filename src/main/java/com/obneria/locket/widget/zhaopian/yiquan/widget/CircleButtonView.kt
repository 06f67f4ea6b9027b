package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * The shutter: a tap takes a photo; holding it records a video until it is let go.
 */
class CircleButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface OnRecordListener {
        fun onTake()
        fun onStartRecord()
        fun onStopRecord()
    }

    var onRecordListener: OnRecordListener? = null
    private var recording = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val startRecord = Runnable {
        recording = true
        invalidate()
        onRecordListener?.onStartRecord()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> postDelayed(startRecord, ViewConfiguration.getLongPressTimeout().toLong())
            MotionEvent.ACTION_UP -> {
                removeCallbacks(startRecord)
                if (recording) {
                    recording = false
                    invalidate()
                    onRecordListener?.onStopRecord()
                } else {
                    onRecordListener?.onTake()
                }
            }
            MotionEvent.ACTION_CANCEL -> removeCallbacks(startRecord)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = minOf(width, height) / 2f
        paint.color = Color.WHITE
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
        paint.color = if (recording) Color.RED else Color.LTGRAY
        canvas.drawCircle(width / 2f, height / 2f, r * 0.8f, paint)
    }
}
