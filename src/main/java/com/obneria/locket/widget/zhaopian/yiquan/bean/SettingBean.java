/*
 * Holds two maximum counts as strings; callers must parse them, and nothing here checks that they
 * are present or numeric.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean;

public class SettingBean {
    private String component_max_num;
    private String friend_max_num;

    public String getComponent_max_num() {
        return component_max_num;
    }

    public void setComponent_max_num(String component_max_num) {
        this.component_max_num = component_max_num;
    }

    public String getFriend_max_num() {
        return friend_max_num;
    }

    public void setFriend_max_num(String friend_max_num) {
        this.friend_max_num = friend_max_num;
    }
}
