/*
 * Defines 4:3 and 16:9 aspect ratios as doubles, about 1.333 and 1.778.
 */
package com.obneria.locket.widget.zhaopian.yiquan.fragments

private const val RATIO_4_3_VALUE = 4.0 / 3.0
private const val RATIO_16_9_VALUE = 16.0 / 9.0
