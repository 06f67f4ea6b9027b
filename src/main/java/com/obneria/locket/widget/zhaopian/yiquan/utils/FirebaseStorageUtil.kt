package com.obneria.locket.widget.zhaopian.yiquan.utils

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.UriUtils
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.OssToken
import com.obneria.locket.widget.zhaopian.yiquan.constant.Api
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Uploads the app's pictures and videos to the storage bucket the server hands out. */
class FirebaseStorageUtil private constructor() {
    interface successListener {
        /** The upload's download URL. */
        fun onSuccess(url: String?)

        /** Percent sent, 0 to 100. */
        fun onProgress(number: Double)

        fun onFail()
    }

    private var ossToken: OssToken? = null

    /** Fetches the storage grant, then runs the block. */
    fun getOssToken(block: () -> Unit) {
        CoroutineFactory.createCoroutine("POST", Api.oss_token, null, object : NetCallBack<DataBean<OssToken>> {
            override fun onSuccess(t: DataBean<OssToken>?) {
                if (t?.code == 200 && t.data != null) {
                    ossToken = t.data
                    block()
                }
            }

            override fun onData(data: String?) {
            }

            override fun onError(error: String?) {
            }
        })?.start()
    }

    /** Uploads a file under the day's folder with a unique name. */
    fun uploadToOssStorage(file: File, listener: successListener) {
        val bucket = ossToken?.image_url ?: return listener.onFail()
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val name = UriUtils.md5(file.absolutePath + System.nanoTime()) + "." + file.extension
        FirebaseStorage.getInstance(bucket).reference.child("$day/$name").putFile(Uri.fromFile(file))
            .addOnProgressListener { listener.onProgress(100.0 * it.bytesTransferred / maxOf(it.totalByteCount, 1)) }
            .addOnSuccessListener { it.storage.downloadUrl.addOnSuccessListener { url -> listener.onSuccess(url.toString()) } }
            .addOnFailureListener { listener.onFail() }
    }

    companion object {
        private val instance = FirebaseStorageUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
