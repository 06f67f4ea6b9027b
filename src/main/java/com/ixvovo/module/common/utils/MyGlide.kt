package com.ixvovo.module.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixvovo.module.common.R

object MyGlide {
    fun setNormalImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** Shows the default picture while loading and when the image can't be had. */
    fun setNormalImageDef(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(imageView)
    }
}
