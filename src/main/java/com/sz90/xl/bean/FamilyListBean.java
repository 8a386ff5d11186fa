package com.sz90.xl.bean;

/**
 * One family member bound to a device. is_me marks the current user, is_admin the device owner.
 */
public class FamilyListBean {

    private String device_id;
    private String d_name;
    private String thumb;
    private int u_id;
    private boolean is_me;
    private boolean is_admin;

    public String getDevice_id() {
        return device_id;
    }

    public String getD_name() {
        return d_name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getU_id() {
        return u_id;
    }

    public boolean isIs_me() {
        return is_me;
    }

    public boolean isIs_admin() {
        return is_admin;
    }
}
