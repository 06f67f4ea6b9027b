package com.ixvovo.module.common.utils

import android.webkit.JavascriptInterface

/**
 * The bridge the app's web pages call as window.decoObject; a screen overrides what it serves.
 */
open class FriendsWebCallBack {
    /** Cancels the account. */
    @JavascriptInterface
    open fun cancel() {
    }
}
