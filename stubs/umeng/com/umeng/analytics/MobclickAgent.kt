/*
 * Stand-in for Umeng's MobclickAgent (analytics, not served). Analytics isn't rebuilt: this keeps
 * the signed-in account id, which is all the app hands it.
 */
package com.umeng.analytics

object MobclickAgent {
    var profileId: String? = null
        private set

    fun onProfileSignIn(id: String) {
        profileId = id
    }

    fun onProfileSignOff() {
        profileId = null
    }
}
