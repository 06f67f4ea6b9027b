package com.ixvovo.module.common.bean;

/**
 * The logged-in user as ShareUtils stores it. An empty token and first name mean logged out.
 */
public class User {
    public Integer uid;
    public String avatar;
    public String first_name = "";
    public String last_name;
    public String phone;
    public String authorization = "";
    public Integer component_number;
    public Integer friend_number;
    public String unique_id;
    public Integer is_royal;
}
