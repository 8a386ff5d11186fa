package com.sz90.xl.bean;

/**
 * One electronic fence of a device. The server sends status as 0 or 1, so it stays an int and
 * isStatus reads 1 as on.
 */
public class FenceListBean {

    private int id;
    private String name;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status == 1;
    }
}
