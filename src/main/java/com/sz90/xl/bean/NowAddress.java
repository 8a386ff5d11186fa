package com.sz90.xl.bean;

/**
 * The latest position of a device. status 1 is online; location_type 0 GPS, 1 WIFI, 2 LBS;
 * create_date is "yyyy-MM-dd HH:mm".
 */
public class NowAddress {

    private Double latitude;
    private Double longitude;
    private int status;
    private int electric_amount;
    private String addr;
    private String create_date;
    private int location_type;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getStatus() {
        return status;
    }

    public int getElectric_amount() {
        return electric_amount;
    }

    public String getAddr() {
        return addr;
    }

    public String getCreate_date() {
        return create_date;
    }

    public int getLocation_type() {
        return location_type;
    }
}
