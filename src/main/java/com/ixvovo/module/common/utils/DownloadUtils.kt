/*
 * downloadAPK hands a single request to the system queue and returns at once. The returned
 * download id is not kept, so nothing here tracks or installs the file.
 */
package com.ixvovo.module.common.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Fetches an update APK through the system download manager, with its progress notification. */
class DownloadUtils(private val context: Context, private val url: String?, private val name: String) {
    fun downloadAPK() {
        // The name serves as both the notification title and the file name.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
