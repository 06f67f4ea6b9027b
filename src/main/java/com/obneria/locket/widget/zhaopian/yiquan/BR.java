/*
 * Numeric ids for the two binding variable names, _all and item.
 */
package com.obneria.locket.widget.zhaopian.yiquan;

public class BR {
    public static final int _all = 0;

    public static final int item = 1;
}
