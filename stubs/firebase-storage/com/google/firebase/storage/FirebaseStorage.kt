/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served): a small
 * working replacement with only the members the app calls. A bucket is a base URL; an upload PUTs
 * the file's bytes to <bucket>/<path> on that server (the backend stand-in keeps them and serves
 * them back from the same URL), reporting progress and the result on the main thread.
 */
package com.google.firebase.storage

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class FirebaseStorage private constructor(private val bucket: String) {
    val reference: StorageReference get() = StorageReference(bucket.trimEnd('/'), "")

    companion object {
        @JvmStatic
        fun getInstance(url: String): FirebaseStorage = FirebaseStorage(url)
    }
}

class StorageReference(private val bucket: String, private val path: String) {
    internal val url get() = "$bucket/$path"

    val downloadUrl: Task<Uri> get() = Tasks.forResult(Uri.parse(url))

    fun child(pathString: String) = StorageReference(bucket, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /**
     * Only the URI's file path is read, where Firebase also uploads content URIs through the
     * ContentResolver.
     */
    fun putFile(uri: Uri): UploadTask = UploadTask(this, File(uri.path!!)).also { it.start() }
}

class UploadTask(private val reference: StorageReference, private val file: File) {
    class TaskSnapshot(val bytesTransferred: Long, val totalByteCount: Long, val storage: StorageReference)

    private val main = Handler(Looper.getMainLooper())
    private val progressListeners = ArrayList<(TaskSnapshot) -> Unit>()
    private val successListeners = ArrayList<(TaskSnapshot) -> Unit>()
    private val failureListeners = ArrayList<(Exception) -> Unit>()

    fun addOnProgressListener(listener: (TaskSnapshot) -> Unit) = apply { progressListeners.add(listener) }

    fun addOnSuccessListener(listener: (TaskSnapshot) -> Unit) = apply { successListeners.add(listener) }

    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { failureListeners.add(listener) }

    internal fun start() = Thread {
        try {
            val total = file.length()
            val connection = URL(reference.url).openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setFixedLengthStreamingMode(total)
            var sent = 0L
            connection.outputStream.use { out ->
                file.inputStream().use { input ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        sent += n
                        val snapshot = TaskSnapshot(sent, total, reference)
                        main.post { progressListeners.forEach { it(snapshot) } }
                    }
                }
            }
            if (connection.responseCode !in 200..299) throw java.io.IOException("upload refused: ${connection.responseCode}")
            val snapshot = TaskSnapshot(sent, total, reference)
            main.post { successListeners.forEach { it(snapshot) } }
        } catch (e: Exception) {
            // Listeners run only if they were added before this post runs, unlike Firebase tasks,
            // which call late listeners at once.
            main.post { failureListeners.forEach { it(e) } }
        }
    }.start()
}
