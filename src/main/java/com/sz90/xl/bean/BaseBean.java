package com.sz90.xl.bean;

/**
 * The {status, msg, data} envelope of every server reply. Used raw, data comes back as whatever
 * Gson made of it (a map, a list, a number or a string).
 */
public class BaseBean<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
