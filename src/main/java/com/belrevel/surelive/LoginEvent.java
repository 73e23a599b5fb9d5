/*
 * Event object carrying an action string, compared against RELOGIN or LOGIN_FINISH; the action
 * cannot change after construction.
 */
package com.belrevel.surelive;

public class LoginEvent {
    private String action;
    public static final String RELOGIN = "relogin";	//重新登录
    public static final String LOGIN_FINISH = "login_finish";

    public String getAction() {
        return action;
    }

    public LoginEvent(String action) {
        this.action = action;
    }
}
