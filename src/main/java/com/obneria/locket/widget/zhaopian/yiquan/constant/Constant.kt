/*
 * Holds app-wide constants: a base address, default agreement page addresses, intent key and
 * action strings, and the runtime permission list. Each of the two getters builds an agreement
 * link. It prefers an address stored through SettingUtil and falls back to the built-in default
 * when that stored value is empty. It then appends a lang query parameter.
 */
package com.obneria.locket.widget.zhaopian.yiquan.constant

import android.content.Context
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.utils.SettingUtil

object Constant {
    val BASEURL = "https://api.photowidget.example"

    val User_Agreement = "https://api.agreements.example/Agreement/UserProtocol"
    val Privacy_Agreement = "https://api.agreements.example/Agreement/PrivacyPolicy"

    const val WIDGET_KEY = "widget_key"
    const val ACTION_CREATE_APPWIDGET = "CreateAppWidget"
    const val ACTION_SEND_ADDRESS_SUCCESS = "SendAddressSuccess"
    fun getUser_Agreement(context: Context): String {

        if (SettingUtil.getUser_Agreement(context).isEmpty()) {
            return "${User_Agreement}?lang=${LanguageUtil.getLANGUAGE(context, )}"
        } else {
            return "${SettingUtil.getUser_Agreement(context)}?lang=${LanguageUtil.getLANGUAGE(context, )}"
        }

    }
    /**
     * The fallback branch takes the language from LanguageUtil.getLocales, while the
     * stored-address branch uses LanguageUtil.getLANGUAGE.
     */
    fun getPrivacy_Agreement(context: Context): String {

        if (SettingUtil.getPrivacy_Agreement(context).isEmpty()) {
            return "${Privacy_Agreement}?lang=${LanguageUtil.getLocales(context).language}"
        } else {
            return "${SettingUtil.getPrivacy_Agreement(context)}?lang=${LanguageUtil.getLANGUAGE(context, )}"
        }

    }

    val permissionsList = arrayOf(
        android.Manifest.permission.READ_CONTACTS
    )
}
