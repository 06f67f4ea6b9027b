/*
 * Binds one comment row in the comments popup. It reads the holder's model as a comment bean,
 * gives the name and content views a bold typeface from the activity, then fills them with the
 * author's first name and the comment text.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.widget.TextView

import com.drake.brv.BindingAdapter
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.InfoListBean
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

class CameraListCommentMorePopBind(private val activity: CameraListActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // getModel casts the bound model, so this binder only suits a list of comment beans.
        val model = holder.getModel<InfoListBean.ListDTO.CommentBean>()
        holder.findView<TextView>(R.id.name)
            .typeface = TypefaceUtils.getBoldTypeface(activity)
        holder.findView<TextView>(R.id.content_text)
            .typeface = TypefaceUtils.getBoldTypeface(activity)
        holder.findView<TextView>(R.id.name).text =
            " - ${model.first_name}"
        holder.findView<TextView>(R.id.content_text).text =
            model.content
    }
}
