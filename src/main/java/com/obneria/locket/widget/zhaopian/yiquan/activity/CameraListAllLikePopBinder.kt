/*
 * Binds one row of the list of users who liked a post: it loads the liker's avatar into the
 * cropped image view and shows their first name in bold.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.ixvovo.module.common.utils.MyGlide
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

class CameraListAllLikePopBinder(private val activity: CameraListActivity) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {

    override fun invoke(binder: BindingAdapter.BindingViewHolder) {
        val model_like = binder.getModel<InfoListBean.ListDTO.LikeBean>()
        // Each bind sets both image and text, so a recycled row never keeps the previous liker's
        // data.
        MyGlide.setNormalImage(activity, model_like.avatar, binder.findView(R.id.image_crop))
        binder.findView<TextView>(R.id.tv_name).typeface = TypefaceUtils.getBoldTypeface(activity)
        binder.findView<TextView>(R.id.tv_name).text = model_like.first_name
    }

}
