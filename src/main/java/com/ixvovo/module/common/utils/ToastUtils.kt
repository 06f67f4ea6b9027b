/*
 * Shows short toasts through the application context, so no activity is needed; the resource
 * overload looks up its string first.
 */
package com.ixvovo.module.common.utils

import android.widget.Toast
import com.ixvovo.module.common.base.BaseApplication

object ToastUtils {
    @JvmStatic
    fun showToast(msg: String?) {
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(resId: Int) {
        showToast(BaseApplication.appContext.getString(resId))
    }
}
