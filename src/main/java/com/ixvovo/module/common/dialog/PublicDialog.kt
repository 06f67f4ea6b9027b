package com.ixvovo.module.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvovo.module.common.R

object PublicDialog {
    interface OnClickListener {
        /** The user agreed to the privacy policy and the terms. */
        fun onClickConfirm(b: Boolean)

        /** The privacy policy link was tapped. */
        fun privacy()

        /** The terms of service link was tapped. */
        fun service()
    }

    /**
     * The privacy consent shown on first launch. It can't be dismissed: the user agrees, or
     * declines and leaves the app.
     */
    fun PrivacyDialog(activity: Activity, listener: OnClickListener) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null)
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).show()
        view.findViewById<TextView>(R.id.privacy_link).setOnClickListener { listener.privacy() }
        view.findViewById<TextView>(R.id.service_link).setOnClickListener { listener.service() }
        view.findViewById<TextView>(R.id.agree_but).setOnClickListener {
            dialog.dismiss()
            listener.onClickConfirm(true)
        }
        view.findViewById<TextView>(R.id.disagree_but).setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
    }

    /**
     * Asks to confirm; the callback hears true for confirm and false for cancel. It may be called
     * from any thread (a web page's bridge calls it from its own).
     */
    fun publicDialogVoid(
        context: Context,
        title: String,
        content: String,
        cancel: String,
        confirm: String,
        callback: (Boolean) -> Unit,
    ) {
        Handler(Looper.getMainLooper()).post {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancel) { _, _ -> callback(false) }
                .setPositiveButton(confirm) { _, _ -> callback(true) }
                .show()
        }
    }
}
