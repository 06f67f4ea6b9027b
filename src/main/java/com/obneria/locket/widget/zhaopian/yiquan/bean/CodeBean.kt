package com.obneria.locket.widget.zhaopian.yiquan.bean

/** A login's account: is_register 0 marks an account made by this login. */
class CodeBean(
    var uid: Int? = null,
    var avatar: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var phone: String? = null,
    var authorization: String? = null,
    var component_number: Int? = null,
    var friend_number: Int? = null,
    var unique_id: String? = null,
    var is_register: Int? = null,
)
