/*
 * Fixes the startup order for every screen: content view, system bar styling, registration with
 * AppManager, initView, an optional offline error state, language refresh, then initData.
 * Subclasses supply either a layout id or a view. They also supply initView and initData, which
 * run in that order. System bars are drawn behind by layout, with dark status bar icons.
 */
package com.ixvovo.module.common.base

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.drake.statelayout.StateLayout
import com.ixvovo.module.common.R
import com.ixvovo.module.common.utils.InternetUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Must be assigned in initView whenever setHaveStateLayout(true) is used, since onCreate reads
     * it right after initView.
     */
    lateinit var parentState: StateLayout
    private var isHaveStateLayout: Boolean = false
    /**
     * Returning null makes onCreate use setLayoutView, which then must not return null.
     */
    abstract fun setLayoutId(): Int?
    abstract fun setLayoutView(): View?
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (setLayoutId()==null){
            setContentView(setLayoutView()!!)
        }else{
            setContentView(setLayoutId()!!)
        }
        fullScreen(this)
        AppManager.getAppManager().addActivity(this)
        initView(savedInstanceState)
        // Offline, shows the error state and binds retry_but to rerun initData. initData is still
        // called once below regardless.
        if (isHaveStateLayout) {
            if (!InternetUtils.internet(this)) {
                parentState.onError {
                    findViewById<TextView>(R.id.retry_but).setOnClickListener {
                        initData()
                    }
                }.showError()
            }
        }
        LanguageUtil.refLanguage(this)
        initData()
    }

    fun isHaveStateLayout(): Boolean = isHaveStateLayout

    fun setHaveStateLayout(isChoose: Boolean) {
        isHaveStateLayout = isChoose
    }

    /**
     * The final flags are set by setAndroidNativeLightStatusBar, which replaces LAYOUT_STABLE with
     * LIGHT_STATUS_BAR, giving LIGHT_STATUS_BAR or LAYOUT_FULLSCREEN. Below Lollipop only the
     * translucent status flag is added.
     */
    private fun fullScreen(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val decorView = activity.window.decorView
                val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                decorView.systemUiVisibility = option
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.setNavigationBarColor(Color.WHITE)
                activity.window.setStatusBarColor(resources.getColor(R.color.whiteF2))
            } else {
                val window = activity.window
                val attributes = window.attributes
                val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                attributes.flags = attributes.flags or flagTranslucentStatus
                window.attributes = attributes
            }
        }
        setAndroidNativeLightStatusBar(this, true)
    }


    /**
     * Assigns rather than adds flags, so any earlier systemUiVisibility bits are dropped. true
     * gives dark status bar icons.
     */
    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        // 状态栏字体颜色为黑色
        if (dark) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            // 状态栏字体颜色为白色
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * Same as the private version but with a status bar color chosen by the caller. Calling it
     * after onCreate's styling overrides whiteF2.
     */
    protected fun fullScreen(activity: Activity, colorId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val decorView = activity.window.decorView
                val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                decorView.systemUiVisibility = option
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.setNavigationBarColor(Color.WHITE)
                activity.window.setStatusBarColor(resources.getColor(colorId))
            } else {
                val window = activity.window
                val attributes = window.attributes
                val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                attributes.flags = attributes.flags or flagTranslucentStatus
                window.attributes = attributes
            }
        }
        setAndroidNativeLightStatusBar(this, true)
    }


    /**
     * Replaces all flags: hides the navigation bar and keeps it hidden with sticky immersive mode.
     */
    fun hideNavKey() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }
}
