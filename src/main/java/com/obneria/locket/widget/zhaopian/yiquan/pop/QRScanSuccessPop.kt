/*
 * Confirms a scanned friend code. The scanned JSON string is parsed into a QRBean, its id drives a
 * friend search, and the response fills the name and ID labels. The close button logs an analytics
 * event with value "Out" and dismisses. The confirm button hands the id to ClickSuccessListener,
 * logs "AddFriends" and dismisses.
 */
package com.obneria.locket.widget.zhaopian.yiquan.pop

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.zxing.bean.QRBean
import com.google.gson.Gson
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.SearchBean
import razerdp.basepopup.BasePopupWindow

class QRScanSuccessPop(context: Context, var data: String, var successListener: ClickSuccessListener) :
    BasePopupWindow(context) {
    var context = context

    init {
        setContentView(createPopupById(R.layout.qr_success));
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // data must be JSON with a non-null id, otherwise the !! on the next line throws before
        // either button gets a listener.
        var dataBean = Gson().fromJson<QRBean>(data, QRBean::class.java)
        var id = dataBean.id
        // The search is asynchronous, so the labels show the layout's own text until a response
        // arrives.
        searchFriend(id!!)
        findViewById<ImageView>(R.id.close_but).setOnClickListener { _ ->
            var bundle = Bundle()
            bundle.putString("ScanQRCode", "Out")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ScanSuccess,bundle)
            dismiss()
        }
        findViewById<TextView>(R.id.success_but).setOnClickListener { _ ->
            successListener.success(dataBean.id!!)
            var bundle = Bundle()
            bundle.putString("ScanQRCode","AddFriends")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ScanSuccess,bundle)
            dismiss()
        }
    }

    interface ClickSuccessListener {
        fun success(id: String)
    }

    private fun searchFriend(uid: String) {
        var map = HashMap<String, String>()
        map.put("key", uid)
        var job = CoroutineFactory.createCoroutine("POST",
            "/api/user/search_friends", map,
            object : NetCallBack<DataBean<SearchBean>?> {
                override fun onSuccess(bean: DataBean<SearchBean>?) {
                    // A null bean also lands in the else branch, since null == 200 is false, and
                    // then a null message is passed to the toast.
                    if (bean?.code == 200) {
                        var list = bean.data?.list
                        if (list != null) {
                            for (item: SearchBean.ListBean in list) {
                                // Matching uses the string form of item.uid. If several items
                                // match, the last one's values stay, and with no match the labels
                                // are unchanged.
                                if (uid == item.uid.toString()) {
                                    findViewById<TextView>(R.id.name_text).text = item.first_name
                                    findViewById<TextView>(R.id.id_text).text = "ID:" +item.uid
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(bean?.msg)
                    }
                }

                override fun onData(bean: String?) {}
                override fun onError(msg: String?) {

                }

            })
        job?.start()
    }
}
