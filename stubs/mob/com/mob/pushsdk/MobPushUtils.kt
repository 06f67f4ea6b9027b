/* Stand-in for MobPush (see MobPush.kt). */
package com.mob.pushsdk

import android.content.Intent
import org.json.JSONArray
import org.json.JSONObject

object MobPushUtils {
    /**
     * A push's launch intent as a JSON array: one object holding its extras as text, with
     * "from_tcp": true when a MobPushNotifyMessage came under "msg"; empty without extras.
     */
    fun parseMainPluginPushIntent(intent: Intent?): JSONArray {
        val array = JSONArray()
        val extras = intent?.extras ?: return array
        val obj = JSONObject()
        for (key in extras.keySet()) {
            @Suppress("DEPRECATION")
            val value = extras.get(key)
            if (value is MobPushNotifyMessage) obj.put("from_tcp", true) else obj.put(key, value?.toString())
        }
        if (obj.length() > 0) array.put(obj)
        return array
    }
}
