/*
 * Listens for list rows leaving the window, so that a video does not keep playing after its row
 * scrolls off.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.obneria.locket.widget.zhaopian.yiquan.R

class CameraListInitRecAttachListener : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
    }

    // Stops the playing video once its item leaves the screen, unless it is shown fullscreen
    override fun onChildViewDetachedFromWindow(view: View) {
        val jzvd = view.findViewById(R.id.videoplayer) as Jzvd
        // Only stops playback when the detached row's source holds the URL now playing, so other
        // rows scrolling away leave it running.
        if (Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(
                Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)
        ) {
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.releaseAllVideos()
            }
        }
    }
}
