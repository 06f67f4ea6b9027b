package com.ixvovo.module.common.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import java.io.File

object ShareUtil {
    /**
     * Shares a post's picture: fetches it into the share folder and offers it through the system
     * chooser, which reports the app the user picked to the receiver class.
     */
    fun sharePic(activity: Activity, url: String?, title: String, receiver: Class<*>) {
        Thread {
            val image = runCatching { Glide.with(activity.applicationContext).asFile().load(url).submit().get() }.getOrNull()
                ?: return@Thread
            val shared = File(activity.cacheDir, "share/" + UriUtils.md5(url.toString()) + ".jpg")
            shared.parentFile?.mkdirs()
            image.copyTo(shared, true)
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", shared)
            val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chosen = PendingIntent.getBroadcast(activity, 0, Intent(activity, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            activity.runOnUiThread { activity.startActivity(Intent.createChooser(send, title, chosen.intentSender)) }
        }.start()
    }
}
