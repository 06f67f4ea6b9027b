/*
 * Stand-in for MobPush (push service, not served; see ../MobSDK.kt). Its registration id is an id
 * of this install, made once and kept, as the push service would hand out.
 */
package com.mob.pushsdk

import android.content.Context
import com.mob.MobSDK
import java.util.UUID

object MobPush {
    fun getRegistrationId(callback: (String) -> Unit) {
        val prefs = MobSDK.context?.getSharedPreferences("mobpush", Context.MODE_PRIVATE) ?: return
        val id = prefs.getString("registration_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("registration_id", it).apply() }
        callback(id)
    }
}
