package com.obneria.locket.widget.zhaopian.yiquan.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.obneria.locket.widget.zhaopian.yiquan.databinding.EditPopWindowBinding

/** The edit menu over a photo or video: draw with the pen, or write a text. */
class EditPopWindow(context: Context) : PopupWindow(context) {
    interface clickListener {
        fun paintClick()
        fun charClick()
    }

    private val binding = EditPopWindowBinding.inflate(LayoutInflater.from(context))
    private var listener: clickListener? = null

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        binding.imagePaint.setOnClickListener {
            dismiss()
            listener?.paintClick()
        }
        binding.imageChar.setOnClickListener {
            dismiss()
            listener?.charClick()
        }
    }

    fun setClickListener(listener: clickListener) {
        this.listener = listener
    }
}
