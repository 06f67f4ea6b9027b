package com.ixvovo.module.common.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object UriUtils {
    /** A video's first frame with the video's size. */
    class VideoFrame(val bitmap: Bitmap, val width: Int, val height: Int)

    /**
     * The file path behind a uri: a file uri's own path, a media row's file, or else a copy of
     * the content in the cache folder; null when it can't be read.
     */
    fun getFileAbsolutePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0)?.takeIf { path -> File(path).exists() }?.let { path -> return path }
            }
        }
        return runCatching {
            val copy = File(context.cacheDir, md5(uri.toString()) + "." + (uri.lastPathSegment?.substringAfterLast('.', "jpg") ?: "jpg"))
            context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            copy.absolutePath
        }.getOrNull()
    }

    fun md5(text: String): String = UserUtils.MD5(text)!!

    /** The first frame of the video at path, with its size. */
    fun videoPrepare(path: String): VideoFrame {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val bitmap = retriever.getFrameAtTime(0)!!
            return VideoFrame(bitmap, bitmap.width, bitmap.height)
        } finally {
            retriever.release()
        }
    }
}
