package com.lanlatro.httplib.model;

/** Common head of the Java beans: each bean is the whole response, code 0 meaning success. */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
