package com.ixvovo.module.common.utils.languagebean

import androidx.databinding.BaseObservable
import java.util.Locale

/**
 * One language of the picker: its stored name, its locale, its title in its own language and
 * whether it is the chosen one.
 */
class LanguageBean(
    var lang: String,
    var locale: Locale,
    var languageTitle: String,
    var isCheck: Boolean,
) : BaseObservable()
