/*
 * Opens the activity's full likes popup only when the item's likes text overflows, so a click on
 * text that fits does nothing.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import com.drake.brv.BindingAdapter
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.widget.CustomTextView

class CameraListInitRecOverflowClick(private val activity: CameraListActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        if (holder.findView<CustomTextView>(R.id.likes_content).isOverFlowed) {
            activity.allLikePop()
        }
    }
}
