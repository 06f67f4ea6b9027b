/*
 * The view draws its entries in equal horizontal bands and maps a touch's y to the same band, so
 * drawing and hit testing agree. The listener is optional, and addIndex inserts an entry and
 * redraws.
 */
package com.ixvovo.module.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical strip of index letters; touching or dragging over it reports the letter under the
 * finger, and lifting the finger resets.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface OnLetterChangeListener {
        fun onLetterChange(letter: String?)
        fun onReset()
    }

    /**
     * Starts as A to Z; addIndex can insert more entries, such as "#".
     */
    val indexes: MutableList<String> = ('A'..'Z').map { it.toString() }.toMutableList()
    private var listener: OnLetterChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    fun addIndex(index: String, position: Int) {
        indexes.add(position, index)
        invalidate()
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a height of 540 with 27 entries gives cells of 20, so entry 0's baseline sits
        // at 14, 70% of the way down its cell.
        val cell = height.toFloat() / indexes.size
        indexes.forEachIndexed { i, letter -> canvas.drawText(letter, width / 2f, cell * (i + 0.7f), paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Touches past either end clamp to the first or last entry. Example: y 270 in a
                // 540-high view with 27 entries gives 13.5, which becomes index 13.
                val i = (event.y / height * indexes.size).toInt().coerceIn(0, indexes.size - 1)
                listener?.onLetterChange(indexes[i])
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onReset()
        }
        // Returning true claims the whole gesture, so the MOVE and UP events keep arriving.
        return true
    }
}
