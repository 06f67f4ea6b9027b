/*
 * Handles a click on a comment row in the more-options popup. It opens the activity's delete
 * prompt only when the comment's is_del is 1.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import com.drake.brv.BindingAdapter
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean

import razerdp.widget.QuickPopup

class CameraListCommentMorePopClick(private val activity: CameraListActivity,private val commentMorePop: QuickPopup) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        val model = holder.getModel<InfoListBean.ListDTO.CommentBean>()
        if (model.is_del == 1) {
            activity.deleteCommentPop(model)
        }
        // The popup closes on every click, whether or not the delete prompt was opened.
        commentMorePop.dismiss()
    }

}
