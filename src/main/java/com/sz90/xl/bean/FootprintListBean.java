package com.sz90.xl.bean;

/**
 * One position of a device's track. latitude and longitude are decimal strings.
 */
public class FootprintListBean {

    private String latitude;
    private String longitude;
    private String addr;
    private String create_date;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddr() {
        return addr;
    }

    public String getCreate_date() {
        return create_date;
    }
}
