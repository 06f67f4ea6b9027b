/*
 * Binds a row of the friend-selection popup by giving its name text a bold typeface from the
 * activity. The text itself is not set here.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.widget.TextView

import com.drake.brv.BindingAdapter
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils

class CameraListSelectPopBind(private val activity: CameraListActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.findView<TextView>(R.id.name_text)
            .typeface = TypefaceUtils.getBoldTypeface(activity)
    }
}
