package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

/** The drawing layer over a video: its strokes are laid over the video when the edit is saved. */
class TuyaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DoodleView(context, attrs) {
    private var listener: ((List<Path>?) -> Unit)? = null

    val isHasPath: Boolean get() = strokes.isNotEmpty()

    fun setDrawMode(draw: Boolean) {
        drawing = draw
    }

    fun setNewPaintColor(color: Int) {
        this.color = color
    }

    /** Hears the strokes after each change. */
    fun setDoodlesListener(listener: (List<Path>?) -> Unit) {
        this.listener = listener
    }

    override fun onStrokesChanged() {
        listener?.invoke(strokes.map { it.first })
    }

    fun backPath() = undoStroke()

    fun clearPath() = clearStrokes()

    fun clearAllPath() {
        clearStrokes()
        drawing = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStrokes(canvas)
    }
}
