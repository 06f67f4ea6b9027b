/*
 * Dismiss listener for the comment popup. When the popup closes, it hides the soft keyboard tied
 * to the comment field through InputTools.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.widget.EditText

import com.ixvovo.module.common.utils.InputTools

import razerdp.basepopup.BasePopupWindow

class CameraListSendCommentDismiss(private val commentEdit: EditText) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        InputTools.TimerHideKeyboard(commentEdit)
    }
}
