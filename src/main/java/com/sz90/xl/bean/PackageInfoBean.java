package com.sz90.xl.bean;

/**
 * The newest app release on the server. downloadUrl is empty when there is nothing to download.
 */
public class PackageInfoBean {

    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String describe;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescribe() {
        return describe;
    }
}
