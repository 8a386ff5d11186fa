package com.sz90.xl.bean;

/**
 * One chat message. u_id 0 means the watch sent it; type 0 is voice (send_ctn is the file URL,
 * voice_often its seconds), 1 text. add_time is "yyyy-MM-dd HH:mm:ss".
 */
public class MessageList {

    private int id;
    private int u_id;
    private String thumb;
    private String nick_name;
    private String device_id;
    private int type;
    private int voice_often;
    private String send_ctn;
    private String add_time;

    public int getId() {
        return id;
    }

    public int getU_id() {
        return u_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getType() {
        return type;
    }

    public int getVoice_often() {
        return voice_often;
    }

    public String getSend_ctn() {
        return send_ctn;
    }

    public String getAdd_time() {
        return add_time;
    }
}
