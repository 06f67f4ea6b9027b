/*
 * Toggles selection in the friend-selection popup when a row is clicked.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import com.drake.brv.BindingAdapter
import com.obneria.locket.widget.zhaopian.yiquan.bean.FriendListBean

class CameraListSelectPopClick(private val activity: CameraListActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        val model = holder.getModel<FriendListBean.FriendBean>()
        // The row whose first name is All works as select-all. It checks every row, or unchecks
        // every row if all are already checked.
        if (model.first_name.equals("All")) {
            if (holder.adapter.isCheckedAll()) {
                holder.adapter.checkedAll(false)
            } else holder.adapter.checkedAll(true)
        } else {
            // Picking one friend clears the check on the first entry of the activity's friendList,
            // which this code treats as the All row. It then flips that friend's own check.
            if (activity.friendList[0].isCheck) {
                activity.friendList[0].isCheck = false
                activity.friendList[0].notifyChange()
            }
            model.isCheck = !model.isCheck
            model.notifyChange()
        }
    }
}
