package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** Strokes drawn with the finger in the picked colour, while drawing is on; the base of IMGView and TuyaView. */
open class DoodleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    protected val strokes = ArrayList<Pair<Path, Int>>()
    protected var drawing = false
    protected var color = Color.RED
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** Called after a stroke is finished, undone or cleared. */
    protected open fun onStrokesChanged() {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawing) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> strokes.add(Path().apply { moveTo(event.x, event.y) } to color)
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.first?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> onStrokesChanged()
        }
        invalidate()
        return true
    }

    protected fun drawStrokes(canvas: Canvas) {
        strokes.forEach { (path, c) -> canvas.drawPath(path, paint.apply { color = c }) }
    }

    protected fun undoStroke() {
        if (strokes.isNotEmpty()) strokes.removeAt(strokes.size - 1)
        invalidate()
        onStrokesChanged()
    }

    protected fun clearStrokes() {
        strokes.clear()
        invalidate()
        onStrokesChanged()
    }
}
