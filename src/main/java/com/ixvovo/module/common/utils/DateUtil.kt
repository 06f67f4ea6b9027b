package com.ixvovo.module.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the server sends them: "yyyy-MM-dd HH:mm:ss". */
object DateUtil {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    private fun parse(time: String?): Date? =
        time?.let { runCatching { SimpleDateFormat(PATTERN, Locale.US).parse(it) }.getOrNull() }

    /** How long ago: "now", "5m", "3h", "2d", or the date after a week. */
    fun getRange(time: String?): String {
        val date = parse(time) ?: return ""
        val minutes = (System.currentTimeMillis() - date.time) / 60000
        return when {
            minutes < 1 -> "now"
            minutes < 60 -> "${minutes}m"
            minutes < 60 * 24 -> "${minutes / 60}h"
            minutes < 60 * 24 * 7 -> "${minutes / 60 / 24}d"
            else -> getTimeFormat(time)
        }
    }

    /** The day, as "yyyy.MM.dd". */
    fun getTimeFormat(time: String?): String =
        parse(time)?.let { SimpleDateFormat("yyyy.MM.dd", Locale.US).format(it) } ?: ""
}
