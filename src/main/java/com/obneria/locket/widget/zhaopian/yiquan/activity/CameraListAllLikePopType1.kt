/*
 * Maps every model and position to the one layout given.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

class CameraListAllLikePopType1(private val layout:Int): Function2<Any, Int, Int>{
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
