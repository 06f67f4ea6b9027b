/*
 * Observable item pairing a name with a checked flag that starts false.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean

import androidx.databinding.BaseObservable

class SelectBean(
    var name: String,
    var checked: Boolean = false,
) : BaseObservable() {

}
