/*
 * On a tap, opens the activity's popup for writing a comment, ignoring the row and position.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import com.drake.brv.BindingAdapter
import kotlin.Unit

class CameraListInitRecSendCommentClick(private val activity: CameraListActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(adapter: BindingAdapter.BindingViewHolder, i: Int) {
        activity.showSendCommentPop()
    }

}
