package com.ixvovo.module.common.utils

import android.os.CountDownTimer
import android.widget.TextView

/** Counts down on a button: it shows the seconds left and can't be tapped until the end. */
class TimeCount(private val button: TextView, millisInFuture: Long, interval: Long) :
    CountDownTimer(millisInFuture, interval) {
    private val text = button.text

    override fun onTick(millisUntilFinished: Long) {
        button.isClickable = false
        button.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        button.isClickable = true
        button.text = text
    }
}
