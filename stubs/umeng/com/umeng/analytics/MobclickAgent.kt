/*
 * Stand-in for Umeng's MobclickAgent (analytics, not served). Analytics isn't rebuilt: it takes
 * the sign-in and sign-off the app hands it and does nothing with them.
 */
package com.umeng.analytics

object MobclickAgent {
    fun onProfileSignIn(id: String) {
    }

    fun onProfileSignOff() {
    }
}
