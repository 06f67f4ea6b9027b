/*
 * Checked-state callback for the friend list. It copies the new checked flag onto the friend model
 * at that position and calls notifyChange so its view refreshes. enableLinkage is ignored.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import com.drake.brv.BindingAdapter
import com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean

class CameraListSelectPopChecked(private val mutableList: BindingAdapter) : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(position: Int, checked: Boolean, enableLinkage: Boolean) {
        val model = mutableList.getModel<FriendListBean.FriendBean>(position)
        model.isCheck = checked
        model.notifyChange()

    }
}
