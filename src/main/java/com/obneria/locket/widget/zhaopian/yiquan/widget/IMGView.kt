package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet

/**
 * A photo, fitted in the view, that the user draws on in DOODLE mode; saveBitmap bakes the
 * strokes into the photo at its own resolution.
 */
class IMGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DoodleView(context, attrs) {
    private var bitmap: Bitmap? = null
    private var listener: ((Boolean) -> Unit)? = null

    val isDoodleEmpty: Boolean get() = strokes.isEmpty()

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    fun setMode(mode: IMGMode) {
        drawing = mode == IMGMode.DOODLE
    }

    fun setPenColor(color: Int) {
        this.color = color
    }

    /** Hears, after each change, whether no stroke is left. */
    fun setDoodlesListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onStrokesChanged() {
        listener?.invoke(isDoodleEmpty)
    }

    fun undoDoodle() = undoStroke()

    fun clearPath() = clearStrokes()

    fun clearAllDoodle() {
        clearStrokes()
        drawing = false
    }

    /** Maps the photo's pixels onto the view, fitted and centred. */
    private fun fit(bitmap: Bitmap) = Matrix().apply {
        setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, fit(it), null) }
        drawStrokes(canvas)
    }

    /** The photo with the strokes drawn into it. */
    fun saveBitmap(): Bitmap {
        val source = bitmap!!
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        if (width > 0 && height > 0) {
            val toPhoto = Matrix().also { fit(source).invert(it) }
            canvas.concat(toPhoto)
        }
        drawStrokes(canvas)
        return result
    }
}
