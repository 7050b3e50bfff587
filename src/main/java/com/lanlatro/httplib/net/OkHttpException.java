package com.lanlatro.httplib.net;

/** A failed request: ecode is the server code (or a local one for network errors), emsg the message to show. */
public class OkHttpException extends Exception {
    private final int ecode;
    private final String emsg;

    public OkHttpException(int ecode, String emsg) {
        super(emsg);
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public int getEcode() {
        return ecode;
    }

    public String getEmsg() {
        return emsg;
    }
}
