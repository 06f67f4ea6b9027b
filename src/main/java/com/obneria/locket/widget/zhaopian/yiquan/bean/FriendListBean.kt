package com.obneria.locket.widget.zhaopian.yiquan.bean

import androidx.databinding.BaseObservable

/** The friends of friends, as the feed's filter lists them. */
class FriendListBean(var list: ArrayList<FriendBean> = ArrayList()) {
    class FriendBean(
        var first_name: String? = null,
        var isCheck: Boolean = false,
        var uid: Int? = null,
    ) : BaseObservable() {
        fun hasUid(uid: Int): Boolean = this.uid == uid
    }
}
