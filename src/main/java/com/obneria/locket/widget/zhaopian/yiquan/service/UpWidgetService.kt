/*
 * Keeps home-screen widgets refreshed from a foreground service. Each start command posts a
 * notification and restarts a handler loop that runs startData after 200 ms and then every ten
 * minutes; a sticky MessageEvent on EventBus also runs it at once. startData reads the saved map
 * of widget id to WidgetsBean and calls updateWidget for each entry. updateWidget either draws a
 * pick-a-widget placeholder or requests the component's latest picture and loads it into the
 * widget. onCreate registers with EventBus; onDestroy unregisters and stops the loop.
 */
package com.obneria.locket.widget.zhaopian.yiquan.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvovo.module.common.bean.MessageEvent
import com.ixvovo.module.common.bean.WidgetsBean
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.UserUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.activity.CameraListActivity
import com.obneria.locket.widget.zhaopian.yiquan.activity.MainActivity
import com.obneria.locket.widget.zhaopian.yiquan.activity.WidgetListActivity
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.WidgetImageBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Has to be started rather than bound, since onBind returns null.
 */
class UpWidgetService() : Service() {
    /** Runs the one refresh loop; a new start command restarts it and destroy stops it. */
    private val handler = Handler()

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var notification: Notification = NotificationCompat.Builder(this, "yiquan")
            .setContentTitle("")
            .setContentText("")
            .build()
        // startForeground runs on every start command with the same id, so repeated starts reuse
        // one notification slot with empty title and text.
        startForeground(R.id.REQUEST_PICK_APPWIDGET, notification)
        // Each start command restarts the one repeating loop on this handler.
        handler.removeCallbacksAndMessages(null)
        // Refresh all widgets shortly after start, then every ten minutes
        handler.postDelayed(object : Runnable {
            override fun run() {
                startData()
                // 10 * 60 * 1000 is 600000 ms. The runnable re-posts itself after each pass, so
                // only removeCallbacksAndMessages ends the loop.
                handler.postDelayed(this, 10 * 60 * 1000)
            }

        }, 200)
        return super.onStartCommand(intent, flags, startId)
    }

    fun startData() {
        Log.e("TAG", "run: ")
        // Each entry gets its own network request, so widget updates can complete in any order.
        var hashMapData = ShareUtils.getHashMapData(this, "widget_key")
        var keys = hashMapData.keys
        for (id in keys) {
            updateWidget(this, id.toInt(),hashMapData.get(id.toInt()))
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    fun updateWidget(context: Context, widgetID: Int,bean: WidgetsBean?) {
        // When logged out the method returns before touching any widget, so widgets keep whatever
        // they last showed.
        if (!UserUtils.isLogin(this))return
        // Shared by the Glide target and the response callback; both write into this one object
        // before it is pushed.
        var remoteViews = RemoteViews(context.packageName, R.layout.user__widget_2_2)
        val appWidgetTarget: AppWidgetTarget = object : AppWidgetTarget(
            context,
            R.id.image_widget, remoteViews, widgetID
        ) {
            // Only delegates: the base AppWidgetTarget sets the bitmap on image_widget and updates
            // widget widgetID itself.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
            }
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        if (bean != null) {
            // A component_id of "-1" marks a widget with no component chosen. A fresh layout shows
            // the prompt, and tapping it opens WidgetListActivity with the widget id as an extra.
            if (bean.component_id == "-1") {
                var rootView = RemoteViews(context.packageName, R.layout.user__widget_2_2)
                rootView.setViewVisibility(R.id.def_rel, View.VISIBLE)
                rootView.setViewVisibility(R.id.image_widget, View.GONE)
                rootView.setTextViewText(
                    R.id.click_to_select_text,
                    LanguageUtil.getString(context, R.string.select_widget)
                )
                var selectWidget = Intent(context, WidgetListActivity::class.java)
                selectWidget.putExtra("widgetID", widgetID)
                rootView.setOnClickPendingIntent(
                    R.id.def_rel,
                    PendingIntent.getActivity(
                        context,
                        widgetID,
                        selectWidget,
                        PendingIntent.FLAG_MUTABLE
                    )
                )
                appWidgetManager.updateAppWidget(widgetID, rootView)
                return
            }
        }
        // Any bean other than "-1" reaches here, and tapping def_rel then opens MainActivity.
        remoteViews.setOnClickPendingIntent(
            R.id.def_rel,
            PendingIntent.getActivity(
                context,
                widgetID,
                Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        var map = HashMap<String, String>()
        // bean and its component_id must be non-null here; a null bean skips the "-1" check and
        // reaches this line.
        map.put("component_id", bean!!.component_id!!)
        var job = CoroutineFactory.createCoroutine(
            "POST", "/api/component/get_latest_picture", map,
            object : NetCallBack<DataBean<WidgetImageBean>?> {
                override fun onSuccess(result: DataBean<WidgetImageBean>?) {
                    // On a non-200 code or null data nothing is pushed, so the widget keeps its
                    // previous content.
                    if (result?.code == 200) {
                        var data = result.data
                        if (data != null) {
                            if (data.id != null) {
                                remoteViews.setViewVisibility(R.id.def_rel, View.GONE)
                                remoteViews.setViewVisibility(R.id.image_widget, View.VISIBLE)
                                // The bitmap arrives later through appWidgetTarget, sized to
                                // 600x600 with 30 px rounded corners; on failure the error image
                                // is shown instead.
                                Glide.with(context.applicationContext)
                                    .asBitmap()
                                    .load(data.img_url)
                                    .error(R.mipmap.icon_comic_def_w)
                                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                                    .override(600, 600)
                                    .into(appWidgetTarget)
                                // Type 1 hides the play mark; any other value, including null,
                                // shows it.
                                if (data.type!=null&&data.type==1){
                                    remoteViews.setViewVisibility(R.id.video_play, View.GONE)
                                }else{
                                    remoteViews.setViewVisibility(R.id.video_play, View.VISIBLE)
                                }
                                // FLAG_UPDATE_CURRENT replaces the extras of an existing
                                // PendingIntent for this widget, so a tap opens CameraListActivity
                                // with the current component.
                                val pendingIntent = PendingIntent.getActivity(
                                    context, widgetID,
                                    Intent(context, CameraListActivity::class.java).apply {
                                        putExtra("component_id", bean.component_id)
                                        putExtra("groupUidString", bean.groupUidString)
                                    },
                                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                remoteViews.setOnClickPendingIntent(
                                    R.id.image_widget,
                                    pendingIntent
                                )
                            } else {
                                // A result with no id shows the placeholder with the slogan, and
                                // the tap still opens MainActivity as set above.
                                remoteViews.setViewVisibility(R.id.def_rel, View.VISIBLE)
                                remoteViews.setViewVisibility(R.id.image_widget, View.GONE)
                                remoteViews.setTextViewText(
                                    R.id.click_to_select_text,
                                    LanguageUtil.getString(
                                        this@UpWidgetService,
                                        R.string.slogan
                                    )
                                )
                            }
                            // Pushes the visibility and click changes now; the Glide target pushes
                            // again once the bitmap is ready.
                            appWidgetManager.updateAppWidget(widgetID, remoteViews)
                            Log.e("TAG", "onSuccess: ")

                        }
                    }
                }

                override fun onData(bean: String?) {
                }

                override fun onError(msg: String?) {
                }

            })
        job?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the refresh loop so no run happens after the service is gone.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }


    /**
     * Sticky delivery means an event posted before onCreate registered is still handled. Removing
     * it afterwards keeps it from being handled again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        startData()
        EventBus.getDefault().removeStickyEvent(event)
    }
}
