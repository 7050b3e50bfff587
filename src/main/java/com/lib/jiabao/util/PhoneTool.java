package com.lib.jiabao.util;

import java.util.regex.Pattern;

/** Mainland China mobile numbers: 11 digits starting with 13-19. */
public class PhoneTool {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneLegal(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
