/*
 * Hosts the main screen. On start, it routes launches that come from push notifications, checks
 * for an app update and uploads the push registration id. goIntent reads the "type" and "id"
 * extras: "picture" opens PushEnterActivity with the id, and "friend" opens
 * AddressBookListActivity, each after logging a push-entry event. updateApp posts to
 * /api/version/index and shows an update popup when the response code is 200 and status is
 * non-zero. The back key needs two presses within 2000 ms to finish the app.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ixvovo.module.common.base.AppManager
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.DownloadUtils
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.AppUpdateBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.databinding.ActivityMainBinding
import com.obneria.locket.widget.zhaopian.yiquan.utils.TypefaceUtils
import com.mob.pushsdk.MobPush
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MainActivity : BaseActivity() {
    /**
     * Holds the time in ms of the last back press that showed the exit toast. Its start value of 0
     * makes the first press always fall outside the 2000 ms window.
     */
    private var exitTime: Long = 0
    /**
     * Assigned in setLayoutView, which returns the binding root because setLayoutId returns null.
     */
    private lateinit var mainBinding: ActivityMainBinding
    override fun setLayoutId(): Int? {
        return null
    }

    override fun setLayoutView(): View? {
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        return mainBinding.root;

    }

    override fun initView(savedInstanceState: Bundle?) {
        goIntent()
        updateApp()
        getToken()
    }

    override fun initData() {

    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Without setIntent, the activity's intent would still be the original launching Intent,
        // and goIntent would read stale extras.
        setIntent(intent)
        goIntent()
    }

    override fun onResume() {
        super.onResume()
        hideNavKey()
    }


    private fun goIntent() {
        var type: String? = intent.getStringExtra("type");
        var id = intent.getStringExtra("id");
        // type is nullable, and Kotlin's String?.equals returns false for null, so a launch
        // without a "type" extra matches neither branch.
        if (type.equals("picture")) {
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ClickPushToEnter, null)
            startActivity(Intent(this@MainActivity, PushEnterActivity::class.java).putExtra("id", id))
        }else if (type.equals("friend")) {
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ClickPushToEnter, null)
            startActivity(Intent(this@MainActivity, AddressBookListActivity::class.java))

        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            var currentTime = System.currentTimeMillis();
            // Example: a press at t=5000 with exitTime 0 gives 5000 > 2000, so the toast shows and
            // exitTime becomes 5000. A second press at t=6500 gives 1500, so AppManager finishes
            // the activity.
            if (currentTime - exitTime > 2000) {
                Toast.makeText(applicationContext, "双击退出App", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                AppManager.getAppManager().finishActivity()
            }
            //退出应用，双击2秒间隔判断
            return true
        }
        // Keys other than a back key-down event go to the default handling.
        return super.onKeyDown(keyCode, event)
    }
    override fun onBackPressed() {

    }
    /**
     * 获取设备id
     * */
    private fun getToken() {
        // The registration id arrives asynchronously in this callback and is passed straight to
        // sendToken.
        MobPush.getRegistrationId {
            Log.i("mobPush", "RegistrationId: " + it)
            sendToken(it)
        }
    }

    /**
     * 上传token
     * */
    private fun sendToken(token: String) {
        val params = mutableMapOf<String, Any>()
        // The request body carries the single key push_token.
        params["push_token"] = token
        val launcher = CoroutineFactory.createCoroutine<DataBean<Any>>(
            "POST",
            "/api/push/token", params,
            object : NetCallBack<DataBean<Any>> {
                override fun onSuccess(t: DataBean<Any>?) {

                }

                override fun onError(str: String?) {
                }

                override fun onData(str: String?) {
                }
            })
        // createCoroutine's result is nullable, so start runs only when a launcher was created.
        // The token upload ignores every callback result.
        launcher?.start()

    }

    /**
     * 更新
     * */
    private fun updateApp() {
        val launcher = CoroutineFactory.createCoroutine<DataBean<AppUpdateBean>>(
            "POST",
            "/api/version/index", null,
            object : NetCallBack<DataBean<AppUpdateBean>> {
                override fun onSuccess(t: DataBean<AppUpdateBean>?) {
                    if (t != null) {
                        // The popup appears only for code 200 and a non-zero status, so a status
                        // of 0 shows nothing.
                        if (t.code == 200) {
                            if (t.data!!.status != 0) {
                                createPop(t.data!!)
                            }
                        }
                    }
                }

                override fun onError(str: String?) {
                }

                override fun onData(str: String?) {
                }
            })
        launcher?.start()
    }

    private fun createPop(bean: AppUpdateBean) {
        // Outside taps neither dismiss the popup nor pass through it, so it closes only through
        // its own buttons.
        var pop = QuickPopupBuilder.with(this)
            .contentView(R.layout.update_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .outSideDismiss(false)
                    .outSideTouchable(false)
            )
            .show()
        val image_close = pop.findViewById<ImageView>(R.id.image_close)
        // With status 2, the close button is hidden, which leaves the update button as the popup's
        // only action.
        if (bean.status == 2) {
            image_close.visibility = View.GONE
        } else {
            image_close.visibility = View.VISIBLE
        }
        image_close.setOnClickListener {
            pop.dismiss()

        }
        val btn_update = pop.findViewById<Button>(R.id.btn_update)
        btn_update.setOnClickListener {
            // The APK is saved under the app name plus ".apk", and the popup is dismissed right
            // after the download starts.
            val downloadUtils = DownloadUtils(this, bean.url, getString(R.string.app_name) + ".apk")
            downloadUtils.downloadAPK()
            pop.dismiss()
        }
        val tv_message: TextView = pop.findViewById(R.id.tv_message);
        tv_message.typeface = TypefaceUtils.getBoldTypeface(this)
        tv_message.text = bean.msg
    }


}
