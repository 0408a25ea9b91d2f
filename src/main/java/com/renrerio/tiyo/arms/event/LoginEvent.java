package com.renrerio.tiyo.arms.event;

/**
 * Posted when the main screen opens after a login; the login screens close on it.
 */
public class LoginEvent {
    private boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
