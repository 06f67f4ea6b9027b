package com.ixvovo.module.common.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** True when any of the permissions is not granted. */
    fun lacksPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
}
