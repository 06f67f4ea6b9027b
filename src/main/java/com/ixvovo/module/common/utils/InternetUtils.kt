package com.ixvovo.module.common.utils

import android.content.Context
import android.net.ConnectivityManager

object InternetUtils {
    /** True when the device has a connected network. */
    fun internet(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
