/*
 * Data class pairing an integer type with a Uri, where itemPosition implements ItemPosition and
 * defaults to 0.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean

import android.net.Uri
import com.drake.brv.item.ItemPosition

data class ImageBean(
    var type: Int,
    var uri: Uri,
    override var itemPosition: Int = 0,
) : ItemPosition
