/*
 * Shows a screen that asks for the permissions in Constant.permissionsList, then sends the user on
 * to AddressBookListActivity. initView loads the stored user and wires three buttons: pri_but
 * opens the terms page in WebViewActivity, sure_but checks and requests the permissions, and
 * not_but goes straight to the list. When the permissions are granted, showContacts logs Button
 * "1", starts SendAddressService and leaves. A denial logs Button "0" and leaves without the
 * service. Each exit that leaves calls AppManager.finishAllActivity.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ixvovo.module.common.activity.WebViewActivity
import com.ixvovo.module.common.base.AppManager
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.bean.User
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.ShareUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.constant.Constant
import com.obneria.locket.widget.zhaopian.yiquan.service.SendAddressService
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil
import kotlinx.android.synthetic.main.activity_find_friends.*

class FindFriendsActivity : BaseActivity() {
    // Request code passed to requestPermissions; onRequestPermissionsResult does not compare it.
    private val PERMITS_CONTACT = 1

    // Read by showContacts and onRequestPermissionsResult for the analytics UserId, so initView
    // must assign it before either runs.
    lateinit var user: User
    override fun setLayoutId(): Int? {
        return R.layout.activity_find_friends
    }

    override fun initView(savedInstanceState: Bundle?) {
        user= ShareUtils.getUser(this)
        pri_but.text="《${LanguageUtil.getString(this,R.string.terms_service)}》"
        pri_but.setOnClickListener {
            // Uses the agreement URL stored by SettingUtil and falls back to
            // Constant.Privacy_Agreement when that string is empty.
            startActivity(Intent(this,WebViewActivity::class.java).putExtra("url",if(SettingUtil.getPrivacy_Agreement(this).isEmpty()) Constant.Privacy_Agreement else
            SettingUtil.getPrivacy_Agreement(this)
          ).putExtra("title",LanguageUtil.getString(this,R.string.terms_service)))
        }
        sure_but.setOnClickListener { addPermissionsByPermissionList(this, Constant.permissionsList, PERMITS_CONTACT) }
        not_but.setOnClickListener {
           // Leaves without logging or starting SendAddressService.
           startActivity(Intent(this,AddressBookListActivity::class.java))
           AppManager.getAppManager().finishAllActivity()
        }
    }
    /**
     * activity 中 request多个权限
     */
    private fun addPermissionsByPermissionList(
        activity: Activity, list: Array<String>,
        permitRequest: Int
    ) {
        // Below API 23 the method returns without calling showContacts, so the button has no
        // effect there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return  //版本低于23直接返回  不需要动态获取权限
        val toRequestList: MutableList<String> =
            ArrayList()
        // Only permissions not yet granted are collected; for example, with two of three granted
        // the system dialog asks only for the third.
        for (permission in list) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                toRequestList.add(permission)
            }
        }
        // When nothing needs asking, no dialog appears and no result callback follows, so
        // showContacts is called directly.
        if (toRequestList.isEmpty()) {//无需再申请权限  已经全部授权
            showContacts()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                toRequestList.toTypedArray(),
                permitRequest
            )
        }
    }
    override fun initData() {
    }
    override fun setLayoutView(): View? {
        return null
    }

    //请求权限回调
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //只要有一个权限被拒绝，就会执行
        val result: Boolean = grantResults.isEmpty() || grantResults.any { permissions -> permissions == PackageManager.PERMISSION_DENIED }
        if (result) {
            val bundle = Bundle()
            bundle.putString("UserId", user.uid.toString())
            bundle.putString("Button", "0")
            FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.AddressBookRights,bundle)
            startActivity(Intent(this,AddressBookListActivity::class.java))
            AppManager.getAppManager().finishAllActivity()
        } else {
            showContacts()
        }
    }

    private fun showContacts() {
        val bundle = Bundle()
        bundle.putString("UserId", user.uid.toString())
        bundle.putString("Button", "1")
        FireBaseAnalyticsEventUtils.logEvent(FireBaseAnalyticsEventUtils.AddressBookRights,bundle)
        // The service is started before the list screen opens and the stack is finished.
        startForegroundService(Intent(this, SendAddressService::class.java))
        startActivity(Intent(this,AddressBookListActivity::class.java))
        AppManager.getAppManager().finishAllActivity()
    }


}
