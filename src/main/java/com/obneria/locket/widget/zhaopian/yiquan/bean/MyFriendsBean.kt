package com.obneria.locket.widget.zhaopian.yiquan.bean

import androidx.databinding.BaseObservable

/** The friends of friends, as a widget group's picker lists them. */
class MyFriendsBean(var list: List<ListBean>? = null) {
    class ListBean(
        var uid: Int = 0,
        var avatar: String? = null,
        var first_name: String? = null,
        var friend_first_name: String = "",
        var isChecked: Boolean = false,
    ) : BaseObservable()
}
