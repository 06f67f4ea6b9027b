/*
 * Callback through which a finished or failed request reports its key.
 */
package com.ixvovo.module.common.net.corutune

// 取消一个接口请求
interface JobObserver {
    fun onStop(url: String)
}
