package com.lib.jiabao.view.common;

/** A valid password is 6 to 16 visible ASCII characters without spaces. */
public class PasswordTool {
    public static boolean isValid(String password) {
        return password != null && password.matches("[\\x21-\\x7e]{6,16}");
    }
}
