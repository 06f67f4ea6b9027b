/*
 * On a tap, logs an analytics event and switches the screen to the grid view: it shows the grid
 * list and its time label, and hides the post list and both header icons.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import kotlin.Unit

class CameraListInitRecGridClick(private val activity: CameraListActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(adapter: BindingAdapter.BindingViewHolder, i: Int) {
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.PhotopageToAlbum,null)
        // The grid and list are toggled by visibility only, so both lists keep their adapters and
        // scroll state.
        activity.findViewById<RecyclerView>(R.id.cameraGridListRec).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.grid_time_text).visibility = View.VISIBLE
        activity.findViewById<RecyclerView>(R.id.cameraListRec).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.select_icon).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.user_info).visibility = View.GONE
    }
}
