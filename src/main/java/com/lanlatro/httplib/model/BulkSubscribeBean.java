package com.lanlatro.httplib.model;

/** Result of booking a large-item visit: the new order's serial. */
public class BulkSubscribeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String serial;

        public String getSerial() { return serial; }
    }
}
