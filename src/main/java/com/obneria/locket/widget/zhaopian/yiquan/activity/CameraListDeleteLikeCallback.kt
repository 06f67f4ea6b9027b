/*
 * Handles the server reply to removing a like: on code 200 it shows the message, removes the
 * current user's entry from the post's like list, and redraws the activity's current row so the
 * like count and icon update.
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

class CameraListDeleteLikeCallback(
    private val bean: InfoListBean.ListDTO,
    private val currentUser: User,
    private val activity: CameraListActivity,
) : NetCallBack<DataBean<Any?>?> {
    override fun onData(string: String?) {

    }

    override fun onSuccess(t: DataBean<Any?>?) {
        if (t?.code == 200) {
            ToastUtils.showToast(t?.msg)
            // Only the first entry with a matching uid is removed, for example likes from uids 5,
            // 7, 7 with user 7 leave 5, 7.
            for (i in bean.like) {
                if (i.uid == currentUser.uid) {
                    bean.like.remove(i)
                    // Stopping right after the removal matters, because continuing to iterate a
                    // list after removing from it would make the iterator fail.
                    break
                }
            }
            activity.findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter
                .notifyItemChanged(
                    activity.position
                )
        }
    }

    override fun onError(string: String?) {

    }
}
