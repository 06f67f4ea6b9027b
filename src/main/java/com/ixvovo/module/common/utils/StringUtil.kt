package com.ixvovo.module.common.utils

object StringUtil {
    fun isEmpty(str: String?): Boolean = str.isNullOrEmpty()

    fun isNotEmpty(str: String?): Boolean = !isEmpty(str)

    /** Drops a list's trailing comma: "12,34," gives "12,34". */
    fun clipStr(str: String?): String = str?.removeSuffix(",") ?: ""

    /** The prefix before a comma list, "" when the list is empty: ("To ", "Ann,Bo,") gives "To Ann,Bo". */
    fun subStr(prefix: String, str: String?): String = if (isEmpty(str)) "" else prefix + clipStr(str)
}
