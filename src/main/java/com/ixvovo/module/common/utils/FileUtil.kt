/*
 * Picks a storage folder for captured media and builds timestamp-based file names inside it.
 * getOutputDirectory supplies the folder that createFile takes as baseFolder, and fileIsExists
 * checks a path string.
 */
package com.ixvovo.module.common.utils

import android.annotation.SuppressLint
import android.content.Context
import java.io.File
import java.text.SimpleDateFormat

class FileUtil {
    companion object{
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        const val PHOTO_EXTENSION = ".jpg"
        const val VIDEO_EXTENSION = ".mp4"
        const val PHOTO_EXTENSION_PNG = ".png"

        fun getOutputDirectory(context: Context,appName : Int): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(appName)).apply { mkdirs() } }
            // Falls back to the internal filesDir when there is no external media dir or the
            // subfolder could not be created.
            return if (mediaDir != null && mediaDir.exists())
                mediaDir else appContext.filesDir
        }

        /**
         * The name is UriUtils.md5 of a millisecond timestamp plus the extension, so two calls
         * within the same millisecond give the same file.
         */
        @SuppressLint("SimpleDateFormat")
        fun createFile(baseFolder: File, fileExtension: String) =
            File(baseFolder, UriUtils.md5(SimpleDateFormat(FILENAME)
                .format(System.currentTimeMillis())) + fileExtension)
        /**
         * Returns false both when the path does not exist and when building or checking the File
         * throws.
         */
        fun fileIsExists(strFile: String): Boolean {
            try {
                val f = File(strFile)
                if (!f.exists()) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }
            return true
        }
    }
}
