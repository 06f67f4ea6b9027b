package com.ixvovo.module.common.utils

object NetSignUtil {
    /**
     * Signs a request: the MD5 (upper case) of its non-empty fields as "key=value" pairs sorted by
     * key and joined with "&".
     */
    fun sign(params: Map<String, Any?>): String {
        val text = params.filterValues { it != null && it.toString().isNotEmpty() }
            .toSortedMap()
            .entries.joinToString("&") { "${it.key}=${it.value}" }
        return UserUtils.MD5(text) ?: ""
    }
}
