/*
 * Holds four strings, device_id, u_name, create_date and blue_mark, with plain getters and setters
 * and no checks.
 */
package com.sz90.xl.bean;

public class BluetoothItem {
    /**
     * All four start null, and with no toString override, logging an instance prints only its
     * class name and hash code.
     */
    private String device_id;
    private String u_name;
    private String create_date;
    private String blue_mark;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getBlue_mark() {
        return blue_mark;
    }

    public void setBlue_mark(String blue_mark) {
        this.blue_mark = blue_mark;
    }
}
