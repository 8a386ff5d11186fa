/*
 * Read-only record of one alarm of a device: it has no setters or constructor, so its fields are
 * filled only by reflection, as Gson does for the server reply, and renaming a field changes which
 * key it reads.
 */
package com.sz90.xl.bean;

/**
 * One alarm record of a device. type 2 is SOS and 4 a fall.
 */
public class AlarmListBean {

    private int type;
    private String type_name;
    private String thumb;
    private String d_name;
    private String content_text;
    private String create_date;

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getD_name() {
        return d_name;
    }

    public String getContent_text() {
        return content_text;
    }

    public String getCreate_date() {
        return create_date;
    }
}
