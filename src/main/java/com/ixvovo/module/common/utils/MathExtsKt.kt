package com.ixvovo.module.common.utils

// 将数值限制在区间[min，max]内
fun <T : Comparable<T>> clamp(value: T, min: T, max: T): T = max(min, min(value, max))

// 获取最大值
fun <T : Comparable<T>> max(value1: T, value2: T): T = if (value1 > value2) value1 else value2

// 获取最小值
fun <T : Comparable<T>> min(value1: T, value2: T): T = if (value1 > value2) value2 else value1
