/*
 * Shows a web page whose address and title come from the starting intent, with JavaScript on and
 * the cache cleared before loading. Links with schemes other than http and https are sent to the
 * system as view intents instead of loading in place. A JavaScript object named "decoObject" lets
 * the page call cancel, which asks for confirmation, logs an analytics event, posts the cancel
 * request and signs the user out on a 200 reply. File chooser callbacks from the page are stored
 * in two fields. shareMsg builds a share intent from text and an optional base64 data URL image
 * decoded by stringToBitmap.
 */
package com.ixvovo.module.common.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixvovo.module.common.R
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.bean.DataBean
import com.ixvovo.module.common.dialog.PublicDialog
import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.FriendsWebCallBack
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.ToastUtils
import com.ixvovo.module.common.utils.UserUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.ixvovo.module.common.view.LollipopFixedWebView

class WebViewActivity : BaseActivity() {

    /**
     * Built by prefixing the extra with an empty string, so a missing "url" extra becomes the text
     * "null" rather than failing.
     */
    private lateinit var httpUrl: String
    private lateinit var mWeb: LollipopFixedWebView


    /**
     * Set by the openFileChooser overloads, which take a single-file callback.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null //5.0以下
    /**
     * Set by onShowFileChooser, which takes a callback for an array of files.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null //5.0以上
    /**
     * Runs from BaseActivity.onCreate after setContentView and initView, so findViewById finds the
     * views of web_view_activty here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    override fun initData() {
        // Sets the status bar to white after the base class has already set whiteF2 in onCreate.
        fullScreen(this@WebViewActivity, R.color.white)
        mWeb = findViewById(R.id.mWeb)
        httpUrl = "" + getIntent().getStringExtra("url")
        findViewById<TextView>(R.id.title_text).text= getIntent().getStringExtra("title")
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            finish()
        }
        val settings = mWeb.getSettings()
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN    // 设置大小自适应屏
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // The client keeps http and https links in this WebView and hands every other scheme to
        // the system.
        mWeb.setWebViewClient(FriendsWebViewClient(this@WebViewActivity,mWeb))
        mWeb.setWebChromeClient(object : WebChromeClient() {
            //For Android 5.0+
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true tells the WebView that the app will handle the chooser; the
                // page's request waits on the stored callback.
                mUploadCallbackAboveL = filePathCallback
                return true
            }

            // For Android < 3.0
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                mUploadMessage = uploadMsg
            }

            // For 3.0+ Devices
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                mUploadMessage = uploadMsg
            }

            // For 4.1+ Devices
            fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String,
                capture: String
            ) {
                mUploadMessage = uploadMsg
            }
        })
        // The bridge is added before loadUrl so the page can reach decoObject once it loads.
        js()
        // Passing true also clears disk files, so the page is fetched again from the network.
        mWeb.clearCache(true)
        mWeb.loadUrl(httpUrl)
    }

    /**
     *  与js交互时用到的方法，在js里直接调用的
     */
    private fun js() {
        // Only methods marked @JavascriptInterface are callable from the page; here that is
        // cancel, under the name "decoObject".
        mWeb.addJavascriptInterface(object : FriendsWebCallBack() {

            /**
             * 注销账号
             */
            @JavascriptInterface
            override fun cancel(){
                cancelUser()
            }
        }, "decoObject")

    }



    /**
     * Uses image/png with a stream extra when imgPath is non-null and non-empty, and text/plain
     * otherwise. Subject and text are added in both cases.
     */
    fun shareMsg(activityTitle: String?, msgTitle: String?, msgText: String?,imgPath:String?) {
        val intent = Intent(Intent.ACTION_SEND)
        if (imgPath != null) { if (imgPath != "") {
                intent.setType("image/png")
                // insertImage saves the decoded bitmap to the shared image store and returns its
                // content URI as a string, which is parsed for EXTRA_STREAM.
                val uri =  Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),stringToBitmap(imgPath),null,null))
                intent.putExtra(Intent.EXTRA_STREAM,uri)
            }else{
                intent.setType("text/plain")
            }
        }else{
            intent.setType("text/plain")
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        intent.putExtra(Intent.EXTRA_TEXT, msgText)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(intent, activityTitle))
    }

    /**
     * Expects a data URL such as "data:image/png;base64,<payload>". Splitting at commas makes
     * index 1 the payload. With no comma, index 1 is out of range; bad base64 throws too. Both are
     * caught and give null.
     */
    fun stringToBitmap(string: String): Bitmap?  { //将字符串转换成Bitmap类型
        try
        {
            val img: Array<String> = string.split(",").toTypedArray()
            return BitmapFactory.decodeByteArray(Base64.decode(img[1], Base64.DEFAULT), 0, Base64.decode(img[1], Base64.DEFAULT).size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    class FriendsWebViewClient(
        var context: Context,
        var mWeb: WebView
    ) : WebViewClient() {
        /**
         * Returns false for http and https so the WebView loads them itself. For other schemes,
         * such as tel: or mailto:, it fires ACTION_VIEW. It returns true even when no app can open
         * the link, since that error is swallowed.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            try {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ContextCompat.startActivity(context, intent, null)
            } catch (e: Exception) {
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

    }

    /**
     * Sends the request only when the dialog callback gets true. The user id is logged before the
     * network call, so the event is recorded even if the request fails.
     */
    fun cancelUser(){
        PublicDialog.publicDialogVoid(
            this@WebViewActivity,
            "Tips",
            LanguageUtil.getString(this@WebViewActivity, R.string.cancel_account),
            LanguageUtil.getString(this@WebViewActivity, R.string.cancel),
            LanguageUtil.getString(this@WebViewActivity, R.string.confirm), fun(it: Boolean) {
                if (it) {
                    val bundle = Bundle()
                    bundle.putString("UserId", "" + ShareUtils.getUser(this@WebViewActivity).uid)
                    FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.CloseAccount, bundle)
                    // POST with a null body; the safe call means nothing starts if the factory
                    // returns null.
                    CoroutineFactory.createCoroutine("POST", "/api/user/cancel", null,
                        object : NetCallBack<DataBean<Any>> {
                            override fun onSuccess(body: DataBean<Any>?) {
                                if (body != null) {
                                    // Only code 200 signs the user out. The server message is
                                    // shown for any non-null body, whether it succeeded or not.
                                    if (body.code == 200) {
                                        UserUtils.userOut(
                                            this@WebViewActivity,
                                            "com.obneria.locket.widget.zhaopian.yiquan.activity.RegisterActivity"
                                        )
                                    }
                                    ToastUtils.showToast(body.msg)
                                }
                            }
                            override fun onData(data: String?) {
                            }
                            override fun onError(error: String?) {
                                ToastUtils.showToast(error)
                            }
                        })?.start()
                }
            })
    }
    /**
     * A non-null layout id makes BaseActivity use setContentView(id), so setLayoutView is never
     * consulted.
     */
    override fun setLayoutId(): Int= R.layout.web_view_activty

    override fun setLayoutView(): View? =null

    override fun initView(savedInstanceState: Bundle?) {
    }
}
