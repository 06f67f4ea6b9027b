/*
 * Stand-in for MobSDK, the push vendor's base SDK, which the registry doesn't serve. A push
 * service isn't rebuilt: this keeps the app context so the app runs.
 */
package com.mob

import android.content.Context

object MobSDK {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun submitPolicyGrantResult(granted: Boolean, callback: Any?) {
    }
}
