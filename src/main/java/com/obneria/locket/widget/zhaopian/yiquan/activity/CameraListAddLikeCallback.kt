/*
 * Handles the server reply to adding a like: on code 200 it shows the message, appends the current
 * user's uid and first name to the post's like list, and asks the list adapter to redraw the
 * activity's current row.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.utils.ToastUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean
import kotlin.jvm.internal.Ref

class CameraListAddLikeCallback(
    private val beanRef: Ref.ObjectRef<InfoListBean.ListDTO>,
    private val currentUser: User,
    private val activity: CameraListActivity,
) : NetCallBack<DataBean<Any?>?> {
    /**
     * Raw response text and errors are ignored, so a failed request leaves the local like list
     * unchanged.
     */
    override fun onData(string: String?) {

    }

    override fun onSuccess(t: DataBean<Any?>?) {
        if (t?.code == 200) {
            ToastUtils.showToast(t?.msg)
            // The ref's element is read only when the reply arrives, so the like goes to whichever
            // post the ref holds at that moment.
            beanRef.element.like.add(
                InfoListBean.ListDTO.LikeBean(
                    currentUser.uid,
                    currentUser.first_name
                )
            )
            activity.findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter
                .notifyItemChanged(
                    activity.position
                )
        }
    }

    override fun onError(string: String) {
    }
}
