package com.ixvovo.module.common.utils

import android.graphics.Bitmap

object BitmapCut {
    /**
     * The centred square of a picture, the shape the widget shows. With recycle the source is
     * freed once cropped (a video frame); without it the caller keeps it (a Glide bitmap).
     */
    fun ImageCrop(bitmap: Bitmap, recycle: Boolean): Bitmap {
        val side = minOf(bitmap.width, bitmap.height)
        if (side == bitmap.width && side == bitmap.height) return bitmap
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        if (recycle && cropped != bitmap) bitmap.recycle()
        return cropped
    }
}
