package com.sz90.xl.bean;

/**
 * One health card: the latest reading of one type (a HealthType code), its unit in company and
 * the time in create_time ("yyyy-MM-dd HH:mm:ss").
 */
public class HealthBean {

    private int type;
    private String name;
    private String amount;
    private String company;
    private String create_time;
    private String image;
    private String icon_url;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCompany() {
        return company;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImage() {
        return image;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
