/*
 * Holds four agreement and notice strings, with plain getters and setters and no checks.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean;

import com.google.gson.annotations.SerializedName;

public class AgreementBean {
    /**
     * There is no annotation here, so the JSON key must equal the field name exactly, including
     * case.
     */
    private String sms_friend_tips;
    private String logout_Agreement;
    /**
     * Gson reads the capitalized JSON key Privacy_Agreement into this lower-case field; without
     * the annotation the key and the field name would not match.
     */
    @SerializedName("Privacy_Agreement")
    private String privacy_Agreement;
    @SerializedName("User_Agreement")
    private String user_Agreement;

    public String getSms_friend_tips() {
        return sms_friend_tips;
    }

    public void setSms_friend_tips(String sms_friend_tips) {
        this.sms_friend_tips = sms_friend_tips;
    }

    public String getLogout_Agreement() {
        return logout_Agreement;
    }

    public void setLogout_Agreement(String logout_Agreement) {
        this.logout_Agreement = logout_Agreement;
    }

    public String getPrivacy_Agreement() {
        return privacy_Agreement;
    }

    public void setPrivacy_Agreement(String privacy_Agreement) {
        this.privacy_Agreement = privacy_Agreement;
    }

    public String getUser_Agreement() {
        return user_Agreement;
    }

    public void setUser_Agreement(String user_Agreement) {
        this.user_Agreement = user_Agreement;
    }
}
