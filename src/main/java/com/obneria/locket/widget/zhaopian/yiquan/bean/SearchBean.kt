package com.obneria.locket.widget.zhaopian.yiquan.bean

/** The users search_friends found; is_register 1 for a user, else a contact to invite. */
class SearchBean(var list: List<ListBean>? = null) {
    class ListBean(
        var uid: Int? = null,
        var avatar: String? = null,
        var first_name: String = "",
        var last_name: String = "",
        var phone: String? = null,
        var is_register: Int? = null,
    )
}
