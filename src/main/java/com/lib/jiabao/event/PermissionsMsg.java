package com.lib.jiabao.event;

/** Result of a permission request; code 101 means location was granted. */
public class PermissionsMsg {
    private final int code;

    public PermissionsMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
