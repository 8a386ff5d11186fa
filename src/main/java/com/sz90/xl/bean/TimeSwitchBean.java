/*
 * Public fields of_on, of_off and of_status, set by the only constructor and writable directly.
 */
package com.sz90.xl.bean;

public class TimeSwitchBean {
    public String of_on;
    public String of_off;
    public int of_status;

    public TimeSwitchBean(String of_on, String of_off, int of_status) {
        this.of_on = of_on;
        this.of_off = of_off;
        this.of_status = of_status;
    }
}
