package com.sz90.xl.bean;

/**
 * A request of a user to bind a device. status 0 is refused, 1 pending, anything else passed.
 */
public class DeviceApplyBean {

    private int status;
    private String device_id;
    private int u_id;
    private String user_head;
    private String nick_name;
    private String remarks;
    private String binding_time;

    public int getStatus() {
        return status;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getU_id() {
        return u_id;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getBinding_time() {
        return binding_time;
    }
}
