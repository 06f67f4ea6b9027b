package com.obneria.locket.widget.zhaopian.yiquan.bean;

/**
 * The server's reply envelope as the app's screens name it: code 200 on success, msg, and the
 * payload in data.
 */
public class DataBean<T> extends com.ixvovo.module.common.bean.DataBean<T> {
}
