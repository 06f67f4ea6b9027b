/*
 * Declares an empty public class with no fields or methods.
 */
package com.obneria.locket.widget.zhaopian.yiquan;

public class DataBindingTriggerClass {
}
