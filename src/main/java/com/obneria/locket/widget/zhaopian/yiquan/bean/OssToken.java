/*
 * Holds a set of temporary storage credentials and an image URL as Serializable strings, with
 * getters and setters only.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean;

import java.io.Serializable;

public class OssToken implements Serializable {

    /**
     * Fixed so that serialized copies stay readable after the class changes, as long as this value
     * is kept.
     */
    private static final long serialVersionUID = 6529685098267757690L;
    private String SecurityToken;     // 安全令牌
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Kept as raw text; nothing here parses it or checks whether the credentials have expired.
     */
    private String Expiration;            // 过期时间
    private String image_url;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
