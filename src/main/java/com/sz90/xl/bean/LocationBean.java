package com.sz90.xl.bean;

/**
 * A place of a location search: its name and address.
 */
public class LocationBean {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
