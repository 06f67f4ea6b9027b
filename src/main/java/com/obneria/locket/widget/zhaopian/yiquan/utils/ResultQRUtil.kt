/*
 * Acts on a scanned QR payload. For type "addFriends" it posts an add-friends request with the
 * scanned id and reports the outcome through a callback kept in a shared field.
 */
package com.obneria.locket.widget.zhaopian.yiquan.utils

import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.zxing.bean.QRBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean

object ResultQRUtil {

    interface QRCallBack {
        fun success()
        fun error()
    }

    /**
     * Shared across calls; each QRForResult call replaces it, so a response from an earlier
     * request reports to the newest callback.
     */
    var callback: QRCallBack? = null

    fun QRForResult(
        qrBean: QRBean,
        callback: QRCallBack,
    ) {
        ResultQRUtil.callback = callback
        // For any other type the callback is only stored and is never invoked.
        if (qrBean.type == "addFriends") {
            addFriend(
                qrBean.id
            )
        }
    }

    private fun addFriend(id: String) {
        val params = HashMap<String, String>()
        params["friends_id"] = id
        params["first_name"] = ""
        params["last_name"] = ""
        CoroutineFactory.createCoroutine(
            "POST",
            "/api/user/add_friends",
            params,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(t: DataBean<Any>?) {
                    // Only code 200 counts as success. Any other code, or a null body, calls error
                    // and toasts the server message. Network errors call error without a toast.
                    val success = t?.code == 200
                    if (success) {
                        callback?.success()
                    } else {
                        callback?.error()
                        ToastUtils.showToast(t?.msg)
                    }
                }

                override fun onError(err: String) {
                    callback?.error()
                }

                override fun onData(json: String) {

                }

            }
        )?.start()
    }


}
