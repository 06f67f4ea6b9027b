/*
 * Carries one boxed read_status value, which stays null until it is set.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean;

public class IndexBean {
    private Integer read_status;

    public Integer getRead_status() {
        return read_status;
    }

    public void setRead_status(Integer read_status) {
        this.read_status = read_status;
    }
}
