/*
 * Stores app settings as strings through ShareUtils and refreshes two of them from the server.
 * Each getter returns the stored string, or "" when the key is unset, and each putter overwrites
 * it. configSetting posts to the config endpoint and, on code 200, saves only the component and
 * friend limits. The agreement and tip values change only through their putters.
 */
package com.obneria.locket.widget.zhaopian.yiquan.utils

import android.content.Context

import com.ixvovo.module.common.net.NetCallBack
import com.ixvovo.module.common.net.corutune.CoroutineFactory
import com.ixvovo.module.common.utils.ShareUtils
import com.obneria.locket.widget.zhaopian.yiquan.bean.DataBean
import com.obneria.locket.widget.zhaopian.yiquan.bean.SettingBean

class SettingUtil {
    companion object {
        /**
         * These are the storage keys; renaming any of them leaves previously saved values
         * unreachable.
         */
        private const val component = "component_max_num"
        private const val friendNum = "friend_max_num"
        private const val User_Agreement = "User_Agreement"
        private const val Logout_Agreement = "logout_Agreement"
        private const val Privacy_Agreement = "Privacy_Agreement"
        private const val Sms_friend_tips = "sms_friend_tips"

        fun getComponent_max_num(context: Context): String {
            // !! asserts that ShareUtils returned a non-null string. An unset key yields "" rather
            // than a number, so callers that parse the value must handle that case.
            return ShareUtils.getString(context, component, "")!!
        }

        fun getFriend_max_num(context: Context): String {
            return ShareUtils.getString(context, friendNum, "")!!
        }

        fun putComponent_max_num(context: Context, component_max_num: String) {
            ShareUtils.putString(context, component, component_max_num)
        }

        fun putFriend_max_num(context: Context, friendsNum: String) {
            ShareUtils.putString(context, friendNum, friendsNum)
        }

        fun getLogout_Agreement(context: Context): String {
            return ShareUtils.getString(context, Logout_Agreement, "")!!
        }

        fun getPrivacy_Agreement(context: Context): String {
            return ShareUtils.getString(context, Privacy_Agreement, "")!!
        }

        fun getUser_Agreement(context: Context): String {
            return ShareUtils.getString(context, User_Agreement, "")!!
        }

        fun getSms_friend_tips(context: Context): String {
            return ShareUtils.getString(context, Sms_friend_tips, "")!!
        }

        fun putUser_Agreement(context: Context, user_Agreement: String) {
            ShareUtils.putString(context, User_Agreement, user_Agreement)
        }

        fun putLogout_Agreement(context: Context, logout_Agreement: String) {
            ShareUtils.putString(context, Logout_Agreement, logout_Agreement)
        }

        fun putPrivacy_Agreement(context: Context, privacy_Agreement: String) {
            ShareUtils.putString(context, Privacy_Agreement, privacy_Agreement)
        }

        fun putSms_friend_tips(context: Context, sms_friend_tips: String) {
            ShareUtils.putString(context, Sms_friend_tips, sms_friend_tips)
        }

        /**
         * Errors, non-200 codes and a null data body all leave the stored values unchanged, and
         * the caller is never told whether the refresh finished.
         */
        fun configSetting(context: Context) {
            CoroutineFactory.createCoroutine(
                "POST",
                "/api/config/index",
                null,
                object : NetCallBack<DataBean<SettingBean>> {
                    override fun onSuccess(t: DataBean<SettingBean>?) {
                        val success = t?.code == 200
                        if (success) {
                            t?.data?.apply {
                                // Only these two fields of SettingBean are persisted here.
                                putComponent_max_num(context,component_max_num)
                                putFriend_max_num(context,friend_max_num)
                            }

                        }

                    }

                    override fun onError(err: String) {
                    }

                    override fun onData(json: String) {
                    }
                }
            )?.start()
        }
    }
}
