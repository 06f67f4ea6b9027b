/*
 * Handles the like button on a list item. It logs a photo-page button click with Button set to
 * Like, then toggles the like through the activity, but only when ClickUtil allows the click.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.os.Bundle
import android.widget.ImageView

import com.drake.brv.BindingAdapter
import com.ixvovo.module.common.utils.ClickUtil
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.obneria.locket.widget.zhaopian.yiquan.R

class CameraListInitRecLikeClick(private val activity: CameraListActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        val params = Bundle()
        params.putString("Button", "Like")
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks, params)
        // The analytics event is logged even when ClickUtil rejects the click.
        if (ClickUtil.longClickEnable()) {
            if (holder.findView<ImageView>(R.id.icon).tag.equals("unSelect")) {
                activity.addLike()
            } else {
                activity.deleteLike()
            }
        }
    }
}
