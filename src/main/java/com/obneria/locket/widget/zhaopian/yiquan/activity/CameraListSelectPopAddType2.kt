/*
 * Layout selector that returns the constructor's layout id for every model and position.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

class CameraListSelectPopAddType2(private val layoutId: Int) : Function2<Any, Int, Int> {
    override fun invoke(p0: Any, p1: Int): Int {
        return layoutId
    }
}
