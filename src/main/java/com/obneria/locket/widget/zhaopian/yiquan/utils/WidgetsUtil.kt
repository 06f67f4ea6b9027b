/*
 * Asks the launcher to pin a new User_Widget_2_2 and attaches a broadcast to
 * MyApplication.AppWidgetBroadcastReceiver that says which component the new widget should show.
 * Both overloads build the same "CreateAppWidget" intent and differ only in the extras they add.
 * On launchers that do not support pinning, no request is made.
 */
package com.obneria.locket.widget.zhaopian.yiquan.utils

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.ixvovo.module.common.bean.WidgetsBean
import com.obneria.locket.widget.zhaopian.yiquan.MyApplication
import com.obneria.locket.widget.zhaopian.yiquan.user_widget.User_Widget_2_2

object WidgetsUtil {
    fun addWidget(component_id: Int, context: Context) {
        val widgetManager = context.getSystemService(AppWidgetManager::class.java)
        val myCustomAppWidget = ComponentName(context, User_Widget_2_2::class.java)
        var pendingIntent: PendingIntent? = null
        if (widgetManager.isRequestPinAppWidgetSupported) {
            val intent = Intent()
            intent.setAction("CreateAppWidget")
            intent.setComponent(ComponentName(context, MyApplication.AppWidgetBroadcastReceiver::class.java))
            // The Int id is sent as a String extra.
            intent.putExtra("component_id", component_id.toString())
            // Request code 0 with FLAG_UPDATE_CURRENT makes every pin request share one
            // PendingIntent. A newer request replaces the extras of an earlier one that is still
            // waiting. It is mutable, as the launcher adds the new widget's id to it.
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }
        pendingIntent?.let {
            // The null bundle passes no extra options. The platform sends the broadcast only if
            // the user accepts and the widget is pinned.
            widgetManager.requestPinAppWidget(myCustomAppWidget, null, it)
        }
    }

    /**
     * Makes the same request as above but forwards the bean's component_id and groupUidString as
     * given. Because both overloads share request code 0, a pending request from either one takes
     * these extras.
     */
    fun addWidget(widgetsBean: WidgetsBean, context: Context) {
        val widgetManager = context.getSystemService(AppWidgetManager::class.java)
        val myCustomAppWidget = ComponentName(context, User_Widget_2_2::class.java)
        var pendingIntent: PendingIntent? = null
        if (widgetManager.isRequestPinAppWidgetSupported) {
            val intent = Intent()
            intent.setAction("CreateAppWidget")
            intent.setComponent(ComponentName(context, MyApplication.AppWidgetBroadcastReceiver::class.java))
            intent.putExtra("component_id", widgetsBean.component_id)
            intent.putExtra("groupUidString", widgetsBean.groupUidString)
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }
        pendingIntent?.let {
            widgetManager.requestPinAppWidget(myCustomAppWidget, null, it)
        }
    }
}
