package com.obneria.locket.widget.zhaopian.yiquan.bean

import androidx.databinding.BaseObservable

/**
 * The friend lists of friends_list: contacts found in the imported address book, friends,
 * requests waiting for this user, and the friend groups of the widgets.
 */
class FriendsBean(
    var address_friends: List<AddressFriendsBean>? = null,
    var friends_list: List<FriendsListBean>? = null,
    var friends_request: List<FriendsRequestBean>? = null,
    var friends_group: List<FriendsGroupBean>? = null,
) {
    /** A contact; is_register "1" when the phone belongs to a user, who can then be added. */
    class AddressFriendsBean(
        var uid: String = "",
        var avatar: String? = null,
        var first_name: String = "",
        var last_name: String = "",
        var friend_first_name: String = "",
        var friend_last_name: String = "",
        var phone: String? = null,
        var is_register: String? = null,
    )

    /** A friend; friend_first_name is the name this user gave the friend. */
    class FriendsListBean(
        var uid: String? = null,
        var avatar: String? = null,
        var first_name: String? = null,
        var last_name: String? = null,
        var friend_first_name: String? = null,
        var friend_last_name: String? = null,
        var phone: String? = null,
        var isChecked: Boolean = false,
    ) : BaseObservable()

    /** A request: id is the request's, friend_uid the asking user's. */
    class FriendsRequestBean(
        var id: String? = null,
        var friend_uid: String? = null,
        var avatar: String? = null,
        var first_name: String? = null,
        var last_name: String? = null,
        var friend_first_name: String? = null,
        var friend_last_name: String? = null,
        var phone: String? = null,
    )

    /** A widget's friend group: its name and its friends' uids, comma separated. */
    class FriendsGroupBean(
        var group_name: String = "",
        var group_friend_list_id: String = "",
        var isChecked: Boolean = false,
    ) : BaseObservable()
}
