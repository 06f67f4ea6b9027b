/*
 * Shows two popups for QR features: one holds a freshly encoded 400×400 QR bitmap of a string, and
 * one appears after a successful scan and is returned to the caller.
 */
package com.obneria.locket.widget.zhaopian.yiquan.utils

import android.content.Context

import com.ixvovo.module.common.zxing.encode.CodeCreator
import com.obneria.locket.widget.zhaopian.yiquan.pop.MyQRPop
import com.obneria.locket.widget.zhaopian.yiquan.pop.QRScanSuccessPop

import java.util.Objects

import razerdp.basepopup.BasePopupWindow

object QRPopUtil {

    /**
     * 显示二维码
     */
    fun showMyQRBitmap(context: Context?, crtString: String?) {
        val ctx = context!!
        // requireNonNull throws a NullPointerException when the encoder returns no bitmap, so no
        // popup is shown then.
        Objects.requireNonNull(CodeCreator.createQRCode(crtString, 400, 400, null)).let {
            MyQRPop(
                ctx,
                it
            ).showPopupWindow()
        }
    }

    /**
     * 显示扫描成功弹窗
     */
    fun showScanSuccessPop(context: Context?, data: String?, listener: QRScanSuccessPop.ClickSuccessListener?): BasePopupWindow? {
        // A null context, data or listener throws here before any popup is built.
        val pop = QRScanSuccessPop(context!!, data!!, listener!!)
        pop.showPopupWindow()
        return pop
    }

}
