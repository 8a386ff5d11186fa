package com.sz90.xl.bean;

/**
 * Reply of the file upload. status 1 means pic_url holds the URL of the stored file.
 */
public class UploadFileBean {

    private int status;
    private String msg;
    private String pic_url;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPic_url() {
        return pic_url;
    }
}
