package com.obneria.locket.widget.zhaopian.yiquan.pop

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.databinding.CreatQrLayoutBinding
import razerdp.basepopup.BasePopupWindow

/** Shows the user's own QR code, for a friend to scan. */
class MyQRPop(context: Context, private val bitmap: Bitmap) : BasePopupWindow(context) {
    init {
        setContentView(createPopupById(R.layout.creat_qr_layout))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = CreatQrLayoutBinding.bind(contentView)
        binding.qrBitImage.setImageBitmap(bitmap)
        binding.closeBut.setOnClickListener { dismiss() }
    }
}
