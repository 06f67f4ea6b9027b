/*
 * On a tap, opens the activity's "more" popup, then logs a button-click analytics event whose
 * bundle has key "Button" set to "Comment".
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.os.Bundle
import com.drake.brv.BindingAdapter
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import kotlin.Unit

class CameraListInitRecMoreClick(private val activity: CameraListActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(adapter: BindingAdapter.BindingViewHolder, i: Int) {
        activity.showMorePop()
        val bundle=Bundle().apply {
            putString("Button","Comment")
        }
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageButtonClicks,bundle)

    }
}
