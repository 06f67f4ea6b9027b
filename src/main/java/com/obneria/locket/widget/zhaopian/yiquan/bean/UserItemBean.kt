/*
 * Observable item holding icon, title and content strings plus an integer isClick.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean

import androidx.databinding.BaseObservable

class UserItemBean(
    var icon: String,
    var title: String,
    var content: String,
    var isClick: Int,
) : BaseObservable() {

}
