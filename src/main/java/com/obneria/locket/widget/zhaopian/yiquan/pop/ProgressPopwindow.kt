package com.obneria.locket.widget.zhaopian.yiquan.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.obneria.locket.widget.zhaopian.yiquan.databinding.ProgressPopLayoutBinding

/** An upload's or an edit's progress, 0 to 100, under a tip. */
class ProgressPopwindow(context: Context) : PopupWindow(context) {
    private val binding = ProgressPopLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.progressBar.max = 100
    }

    fun setTip(tip: String) {
        binding.tip.text = tip
    }

    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
    }
}
