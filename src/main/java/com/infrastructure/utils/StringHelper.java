package com.infrastructure.utils;

/** String helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    /** True when the text has something other than blanks. */
    public static boolean checkString(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
