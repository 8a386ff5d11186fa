/*
 * Holds the fields of one login request, set one by one through setters; only the zone code and
 * the login type can be read back.
 */
package com.sz90.xl.ui.login;

/**
 * Body of the login requests. login_type 0 is a phone number, 1 an email; user_type is the
 * selected tab (0 code, 1 password); language 0 is Chinese, 1 other.
 */
public class LoginFormData {

    private String account;
    private String password;
    private String code;
    private String platform_id;
    private String zone_code;
    /**
     * These int fields start at 0, so a form whose setters for them are never called reads as a
     * phone login on the code tab in Chinese, under the meanings above.
     */
    private int login_type;
    private int user_type;
    private int language;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public String getZone_code() {
        return zone_code;
    }

    public void setZone_code(String zone_code) {
        this.zone_code = zone_code;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
