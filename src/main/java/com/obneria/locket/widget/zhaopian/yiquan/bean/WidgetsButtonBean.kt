/*
 * An empty class with no fields or methods.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean

class WidgetsButtonBean {

}
