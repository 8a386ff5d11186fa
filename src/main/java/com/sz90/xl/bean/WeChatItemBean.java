package com.sz90.xl.bean;

/**
 * One conversation of the chat list: the device and its latest message. type 0 is voice.
 */
public class WeChatItemBean {

    private String device_id;
    private String d_name;
    private String thumb;
    private int type;
    private String send_ctn;
    private String add_time;

    public String getDevice_id() {
        return device_id;
    }

    public String getD_name() {
        return d_name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getType() {
        return type;
    }

    public String getSend_ctn() {
        return send_ctn;
    }

    public String getAdd_time() {
        return add_time;
    }
}
