/* Stand-in for MobPush (see MobPush.kt): a push message delivered through the push channel. */
package com.mob.pushsdk

import java.io.Serializable

class MobPushNotifyMessage(var extrasMap: HashMap<String, String>? = null) : Serializable
