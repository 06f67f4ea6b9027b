package com.obneria.locket.widget.zhaopian.yiquan.widget

import android.graphics.BitmapFactory
import VideoHandle.EpDraw
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

object FFmpegManager {
    /** Writes the video at videoPath with the picture laid over it at (x, y), at its own size. */
    fun addPicToVideo(videoPath: String, picPath: String, outPath: String, x: Float, y: Float, listener: OnEditorListener) {
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(picPath, size)
        val video = EpVideo(videoPath).addDraw(EpDraw(picPath, x.toInt(), y.toInt(), size.outWidth, size.outHeight, false))
        EpEditor.exec(video, EpEditor.OutputOption(outPath), listener)
    }
}
