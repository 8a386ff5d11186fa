package com.sz90.xl.ui.login;

/**
 * Data of a successful login: the token for later requests.
 */
public class LoginResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
