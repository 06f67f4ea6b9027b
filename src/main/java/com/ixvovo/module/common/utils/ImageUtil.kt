/*
 * Saves bitmaps to files and renders views into bitmaps; both save calls share one writer that
 * differs only in its format.
 */
package com.ixvovo.module.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

object ImageUtil {
    fun dp2px(context: Context, dp: Float): Int = DisplayUtil.dip2px(context, dp)

    fun saveBitmap(bitmap: Bitmap, file: File) = save(bitmap, file, Bitmap.CompressFormat.JPEG)

    fun saveBitmapAsPNG(bitmap: Bitmap, file: File) = save(bitmap, file, Bitmap.CompressFormat.PNG)

    private fun save(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat) {
        file.parentFile?.mkdirs()
        // Quality 90 matters only for JPEG, since PNG ignores it. The stream closes even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(format, 90, it) }
    }

    /** What a view shows, drawn at its laid-out size. */
    fun viewToBitmap(view: View): Bitmap {
        // Each side is kept at least 1 because createBitmap rejects zero sizes, so a view that is
        // not laid out gives a blank 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
