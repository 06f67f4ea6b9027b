/*
 * Holds a user's profile: ids, names, avatar, phone and counts of components and friends, all null
 * by default.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean

class UserCenterBean(
    var uid: Int? = null,
    var avatar: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var phone: String? = null,
    var component_number: Int? = null,
    var friend_number: Int? = null,
    var unique_id: String? = null,
)
