package com.sz90.xl.bean;

/**
 * The signed-in account. login_type 0 means user_phone is the account, otherwise email_number.
 */
public class UserBean {

    private int login_type;
    private int zone_id;
    private String user_phone;
    private String email_number;

    public int getLogin_type() {
        return login_type;
    }

    public int getZone_id() {
        return zone_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getEmail_number() {
        return email_number;
    }
}
