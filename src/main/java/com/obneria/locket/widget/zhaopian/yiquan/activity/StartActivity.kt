/*
 * Decides where the app goes at launch: a privacy-consent dialog on first run, then the login
 * screen, the main screen, or a page chosen by a push notification. Consent is stored as the
 * "privacy" flag in ShareUtils, and until that is set only the dialog's confirm path moves on, to
 * RegisterActivity. After consent, a 500 ms delay leads to RegisterActivity when logged out, and
 * otherwise to MainActivity or to dealPushResponse when the intent has extras. Push data reaches
 * MainActivity as "type" and "id" string extras.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixvovo.module.common.activity.WebViewActivity
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.dialog.PublicDialog
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.UserUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant
import com.mob.MobSDK
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushUtils

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

class StartActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_start_acticity


    override fun initView(savedInstanceState: Bundle?) {
        if (!ShareUtils.getBoolean(this, "privacy", false)) {
            // The dialog is posted to main_view, so it is built from the message queue after
            // initView returns rather than inside it.
            findViewById<ConstraintLayout>(R.id.main_view).post {
                PublicDialog.PrivacyDialog(this, object : PublicDialog.OnClickListener {
                    // Consent is saved and reported to MobSDK before leaving, so later launches
                    // take the else branch. The privacy and service callbacks only open agreement
                    // pages and do not finish this Activity.
                    override fun onClickConfirm(b: Boolean) {
                        ShareUtils.putBoolean(this@StartActivity, "privacy", true)
                        MobSDK.submitPolicyGrantResult(true, null)
                        startActivity(Intent(this@StartActivity, RegisterActivity::class.java))
                        finish()
                    }

                    override fun privacy() {
                        startActivity(
                            Intent(
                                this@StartActivity,
                                WebViewActivity::class.java
                            ).putExtra(
                                "url",
                                Constant.getPrivacy_Agreement(this@StartActivity)
                            ).putExtra(
                                "title",
                                LanguageUtil.getString(this@StartActivity, R.string.privacy)
                            )
                        )
                    }

                    override fun service() {
                        startActivity(
                            Intent(
                                this@StartActivity,
                                WebViewActivity::class.java
                            ).putExtra(
                                "url",
                                Constant.getUser_Agreement(this@StartActivity)
                            ).putExtra(
                                "title",
                                LanguageUtil.getString(this@StartActivity, R.string.terms_service)
                            )
                        )
                    }

                })
            }
        } else {
            findViewById<ConstraintLayout>(R.id.main_view).postDelayed({
                if (UserUtils.isLogin(this)) {

                    // Any extras on the launch intent route it through dealPushResponse, which
                    // reads them as push data.
                    if (intent.extras != null) {
                        dealPushResponse(intent)
                    } else {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }

                } else {
                    startActivity(Intent(this, RegisterActivity::class.java))
                    finish()
                }
            }, 500)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest intent. A new intent without extras
        // changes nothing on screen.
        setIntent(intent)
        if (intent!!.extras != null) {
            dealPushResponse(intent)
        }
    }

    /**
     * MobPush turns the intent into a JSON array, and a true from_tcp flag in any entry decides
     * the path. With the flag, the payload is read from the "msg" extra as a MobPushNotifyMessage
     * and handed to openPage. Without it, type and id are taken straight from the array entries.
     * Each path that completes starts MainActivity and finishes this Activity.
     */
    private fun dealPushResponse(i: Intent?) {
        // 使用主插件intent解析方法解析推送信息
        val arr: JSONArray = MobPushUtils.parseMainPluginPushIntent(i)

        Log.d("mobPush", arr.toString())

        var fromTcp = false
        var type = ""
        var id = ""

        try {
            for (index in 0 until arr.length()) {
                val entry = arr.getJSONObject(index)
                // The match is on the whole JSON text. A non-Boolean value fails the cast, the
                // exception is caught, and fromTcp stays false.
                if (entry.toString().contains("from_tcp")) {
                    fromTcp = entry.get("from_tcp") as Boolean
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (fromTcp) {
            // 将msg转为MobPushNotifyMessage类型，并调用getExtrasMap获取其中的参数
            var opened = false
            val extras = i!!.extras
            // openPage already starts MainActivity and finishes, so opened keeps the check below
            // from starting a second one.
            for (key in extras!!.keySet()) {
                if (key == "msg") {
                    val msg = extras.get(key) as MobPushNotifyMessage?
                    val params: HashMap<String, String>? = msg!!.extrasMap
                    // opened turns true when "msg" carries an extras map; otherwise the push falls
                    // back to a plain MainActivity.
                    if (params != null) {
                    openPage(params)
                    opened = true
                }
            }
        }
            if(!opened){
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

        } else {
            try {
                for (index in 0 until arr.length()) {
                    val entry = arr.getJSONObject(index)
                    // Later entries override earlier ones: [{"type":"1"},{"id":"9"}] gives type
                    // "1", id "9". Missing values stay "".
                    if (entry.has("type")) {
                        type = entry.get("type").toString()
                    }
                    if (entry.has("id")) {
                        id = entry.get("id").toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A push with neither value still passes both extras, as empty strings.
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            startActivity(intent)
            finish()
        }
    }

    //跳转
    private fun openPage(params: HashMap<String, String>) {
        val intent = Intent(this, MainActivity::class.java)
        // The event is logged before parsing, so it is recorded even when pushData cannot be read.
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.ClickPushToEnter, null)

        try {
            // Both get calls must succeed before any extra is added. {"type":"2"} throws on "id",
            // the catch prints the trace, and MainActivity opens with neither type nor id.
            val pushData = params["pushData"]
            val obj = JSONObject(pushData)
            val type = obj.get("type").toString()
            val id = obj.get("id").toString()
            intent.putExtra("type", type)
            intent.putExtra("id", id)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startActivity(intent)
        finish()
    }

    override fun setLayoutView(): View? = null

    override fun initData() {

    }
}
