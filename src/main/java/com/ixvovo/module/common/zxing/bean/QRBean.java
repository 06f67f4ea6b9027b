package com.ixvovo.module.common.zxing.bean;

/**
 * What a QR code of the app carries as JSON: the action ("addFriends") and the user id.
 */
public class QRBean {
    public String type;
    public String id;

    public QRBean(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
