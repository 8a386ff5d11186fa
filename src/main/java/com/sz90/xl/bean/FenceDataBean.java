/*
 * Private fields with no accessors; only reflection can read or set them.
 */
package com.sz90.xl.bean;

public class FenceDataBean {
    private String name;
    private String latitude;
    private String longitude;
    private int radius;
    private String imei;
    private int status;
}
