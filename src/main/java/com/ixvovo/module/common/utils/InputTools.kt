package com.ixvovo.module.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object InputTools {
    private fun manager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun HideKeyboard(view: View) {
        manager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens ("open") or closes (anything else) the keyboard of a field. */
    fun KeyBoard(view: View, status: String) {
        if (status == "open") manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) else HideKeyboard(view)
    }

    /** Closes the keyboard once the closing popup has let go of the field. */
    fun TimerHideKeyboard(view: View) {
        view.postDelayed({ HideKeyboard(view) }, 100)
    }
}
