/*
 * On a comment tap, passes the first comment of the post whose is_del equals 1 to the activity's
 * delete popup; if there is none, nothing happens.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import com.drake.brv.BindingAdapter
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean
import kotlin.Unit

class CameraListInitRecCommentClick(private val activity: CameraListActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(adapter: BindingAdapter.BindingViewHolder, i: Int) {
        val bean = adapter.getModel<InfoListBean.ListDTO>()
        for (i in bean.comment) {
            if (i.is_del == 1) {
                activity.deleteCommentPop(i)
                break
            }
        }
    }
}
