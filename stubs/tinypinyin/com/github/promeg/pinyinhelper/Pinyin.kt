/*
 * Stand-in for TinyPinyin (com.github.promeg:tinypinyin, not served), handing on to the served
 * pinyin4j: Chinese characters become their upper-case pinyin, other characters stay as they are.
 */
package com.github.promeg.pinyinhelper

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

object Pinyin {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    @JvmStatic
    fun toPinyin(str: String, separator: String): String =
        str.map { c -> PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.toString() }
            .joinToString(separator)
}
