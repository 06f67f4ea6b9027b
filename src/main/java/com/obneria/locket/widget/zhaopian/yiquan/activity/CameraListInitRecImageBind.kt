/*
 * Binds a grid cell by loading the post's img_url into the cell's image view through MyGlide, with
 * the activity as context.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.widget.ImageView

import com.drake.brv.BindingAdapter
import com.drake.brv.R
import com.ixvovo.module.common.utils.MyGlide
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean

class CameraListInitRecImageBind(private val activity: CameraListActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // getModel casts the bound model, so this binder only suits a list of ListDTO items.
        val model = holder.getModel<InfoListBean.ListDTO>()
        MyGlide.setNormalImageDef(activity, model.img_url, holder.findView<ImageView>(R.id.image))
    }
}
