/*
 * Sets up the process once at start: the network layer's base URL, Firebase analytics when the
 * project is configured, the MobSDK, the default empty and error layouts of state views, and a
 * low-importance notification channel, then requests the agreement texts from the server. The
 * nested receiver records each placed widget in a shared map under Constant.WIDGET_KEY and posts a
 * sticky event, so screens that register later still learn of the change.
 */
package com.obneria.locket.widget.zhaopian.yiquan

import android.app.NotificationChannel
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.drake.statelayout.StateConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvovo.module.common.base.BaseApplication
import com.ixvovo.module.common.bean.MessageEvent
import com.ixvovo.module.common.bean.WidgetsBean
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ShareUtils
import com.mob.MobSDK
import com.obneria.locket.widget.zhaopian.yiquan.bean.AgreementBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.constant.Api
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import org.greenrobot.eventbus.EventBus

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        BaseApplication.appContext = this
        // The backend is Constant.BASEURL unless this setting points the app at another server.
        CoroutineFactory.BASEURL = System.getProperty(BASE_URL_PROPERTY) ?: Constant.BASEURL
        // Firebase starts from the project's google-services values; without them analytics stays off.
        if (FirebaseApp.initializeApp(this) != null) BaseApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        MobSDK.init(this)
        // Global defaults for StateLayout's empty and error states.
        StateConfig.emptyLayout = R.layout.state_empty
        StateConfig.errorLayout = R.layout.state_error
        // Runs on each start; creating a channel whose id already exists only refreshes its name
        // and importance-independent details, so no duplicate channel appears.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("yiquan", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        getAgreement()
    }

    /** Stores the agreement pages and the invite text the server hands out. */
    private fun getAgreement() {
        CoroutineFactory.createCoroutine("POST", Api.agreement, null, object : NetCallBack<DataBean<AgreementBean>> {
            override fun onSuccess(t: DataBean<AgreementBean>?) {
                // Any code but 200, including a null reply, stores nothing; null fields are stored
                // as empty strings.
                if (t?.code != 200) return
                t.data?.apply {
                    SettingUtil.putUser_Agreement(this@MyApplication, user_Agreement ?: "")
                    SettingUtil.putPrivacy_Agreement(this@MyApplication, privacy_Agreement ?: "")
                    SettingUtil.putLogout_Agreement(this@MyApplication, logout_Agreement ?: "")
                    SettingUtil.putSms_friend_tips(this@MyApplication, sms_friend_tips ?: "")
                }
            }

            override fun onData(data: String?) {
            }

            override fun onError(error: String?) {
            }
        })?.start()
    }

    /**
     * Hears from the launcher that a widget asked for by WidgetsUtil.addWidget was placed: the new
     * widget shows the component in the extras.
     */
    class AppWidgetBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            // Broadcasts with another action or without a widget id are ignored.
            if (intent.action != Constant.ACTION_CREATE_APPWIDGET || widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return
            val widgets = ShareUtils.getHashMapData(context, Constant.WIDGET_KEY)
            // An id already in the map is overwritten, so a repeated broadcast for one widget
            // keeps a single entry with the latest extras.
            widgets[widgetId] = WidgetsBean(intent.getStringExtra("component_id"), intent.getStringExtra("groupUidString"))
            ShareUtils.putHashMapData(context, Constant.WIDGET_KEY, widgets)
            // Sticky, so a subscriber that registers after this broadcast still receives the
            // event.
            EventBus.getDefault().postSticky(MessageEvent())
        }
    }

    companion object {
        /** The system property naming the backend's base URL, for runs against another server. */
        const val BASE_URL_PROPERTY = "yiquan.baseurl"
    }
}
