/*
 * Keeps home-screen widgets in step with a map stored under "widget_key" that ties widget ids to
 * WidgetsBean entries, and with the foreground UpWidgetService. Each update loads a default
 * picture through Glide into the widget and adds any id the map does not yet hold, while deleting
 * widgets removes their entries. Any broadcast except the disable one starts the service when it
 * is not running, and disabling the last widget stops the service and clears the app's
 * notifications.
 */
package com.obneria.locket.widget.zhaopian.yiquan.user_widget

import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvovo.module.common.bean.WidgetsBean
import com.ixvovo.module.common.utils.ServiceUtils
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.activity.WidgetListActivity
import com.obneria.locket.widget.zhaopian.yiquan.service.UpWidgetService

class User_Widget_2_2 : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * super.onReceive runs first, so onUpdate, onDeleted or onDisabled has already handled the
     * broadcast before the service check below.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (!ServiceUtils.isServiceRunning(context, UpWidgetService::class.java.name) && AppWidgetManager.ACTION_APPWIDGET_DISABLED != intent.action) {
            var intents = Intent(context, UpWidgetService::class.java)
            context.startForegroundService(intents)
        }
    }


    override fun onEnabled(context: Context) {

    }

    /**
     * Runs when the last widget of this provider is removed; cancelAll clears every notification
     * this app has posted, not only the service's.
     */
    override fun onDisabled(context: Context) {
        var intent= Intent(context, UpWidgetService::class.java)
        context.stopService(intent)
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        notificationManager.cancelAll()
    }

    /**
     * Drops the entries of the deleted ids and writes the map back; nothing changes when context
     * is null.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val map = context?.let { ShareUtils.getHashMapData(it, "widget_key") }
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                if (map != null && context != null) {
                    map.remove(appWidgetId)
                    ShareUtils.putHashMapData(context, "widget_key", map)
                }

            }
        }

    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Construct the RemoteViews object

        var views =
            RemoteViews(context.packageName, R.layout.user__widget_2_2)
        // RoundedCorners(50) rounds the corners by 50 px, and override(600, 600) sets the size the
        // bitmap is decoded at.
        val options = RequestOptions.bitmapTransform(RoundedCorners(50))
        val appWidgetIds = intArrayOf(appWidgetId)
        // AppWidgetTarget sets the bitmap on image_widget and pushes these views to this widget id
        // itself, so the picture appears even when registration below returns early.
        val appWidgetTarget: AppWidgetTarget = object : AppWidgetTarget(
            context,
            R.id.image_widget,
            views,
            *appWidgetIds
        ) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
            }
        }
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(R.mipmap.icon_comic_def_w)
            .placeholder(R.mipmap.icon_comic_def_w)
            .error(R.mipmap.icon_comic_def_w)
            .apply(options)
            .override(600, 600)
            .into(appWidgetTarget)

        // An id already in the map is left alone. Otherwise, if no stored value equals
        // WidgetsBean(""), the id gets that bean. If one already does, the id gets
        // WidgetsBean("-1") and shows the select prompt. Example: with {5: bean("")} stored, a new
        // widget 7 gives {5: bean(""), 7: bean("-1")}.
        var map = ShareUtils.getHashMapData(context, "widget_key")
        if (map.containsKey(appWidgetId)) {
            return
        } else if (!map.containsValue(
                WidgetsBean(
                    ""
                )
            )
        ) {
            map[appWidgetId] = WidgetsBean("")
            ShareUtils.putHashMapData(context, "widget_key", map)
        } else {
            map[appWidgetId] = WidgetsBean("-1")
            ShareUtils.putHashMapData(context, "widget_key", map)
            views.setViewVisibility(R.id.def_rel, View.VISIBLE)
            views.setTextViewText(
                R.id.click_to_select_text,
                LanguageUtil.getString(context, R.string.select_widget)
            )
            var selectIntent = Intent(context, WidgetListActivity::class.java)
            selectIntent.putExtra("widgetID", appWidgetId)
            // Using the widget id as the request code gives each widget its own PendingIntent, so
            // one widget's "widgetID" extra does not overwrite another's.
            var selectPendingIntent = PendingIntent.getActivity(
                context, appWidgetId, selectIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.def_rel, selectPendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

    }

}
