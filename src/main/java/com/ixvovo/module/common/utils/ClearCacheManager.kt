package com.ixvovo.module.common.utils

import android.content.Context

object ClearCacheManager {
    /** Empties the app's internal and external cache folders. */
    fun clearAllCache(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
