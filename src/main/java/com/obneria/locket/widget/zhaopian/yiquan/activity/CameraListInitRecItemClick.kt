/*
 * Switches from the grid to the single-item list when a grid cell is clicked. It hides the grid
 * and its time label and shows the list and the select and user-info icons. It then scrolls the
 * list to the clicked model position, stores that position on the activity, and has the list's
 * adapter rebind that item.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter

import com.obneria.locket.widget.zhaopian.yiquan.R

class CameraListInitRecItemClick(private val activity: CameraListActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, p1: Int) {
        activity.findViewById<RecyclerView>(R.id.cameraGridListRec).visibility = View.GONE
        activity.findViewById<TextView>(R.id.grid_time_text).visibility = View.GONE
        activity.findViewById<RecyclerView>(R.id.cameraListRec).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.select_icon).visibility =
            View.VISIBLE
        activity.findViewById<ImageView>(R.id.user_info).visibility =
            View.VISIBLE
        // The grid's model position is used as the list's index, so both lists must hold the same
        // items in the same order.
        activity.findViewById<RecyclerView>(R.id.cameraListRec).scrollToPosition(holder.modelPosition)
        activity.position = holder.modelPosition
        activity.findViewById<RecyclerView>(R.id.cameraListRec).bindingAdapter.notifyItemChanged(
            holder.modelPosition
        )
    }
}
