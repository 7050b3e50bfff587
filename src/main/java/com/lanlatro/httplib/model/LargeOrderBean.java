package com.lanlatro.httplib.model;

/** Result of placing a large-item drop-off order: the new order's serial. */
public class LargeOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String serial;

        public String getSerial() { return serial; }
    }
}
