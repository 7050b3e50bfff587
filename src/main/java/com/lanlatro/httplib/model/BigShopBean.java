package com.lanlatro.httplib.model;

import java.util.List;

/** Visiting days for a large-item booking, each with its time periods. */
public class BigShopBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String day;
        private List<String> periods;

        public String getDay() { return day; }

        public List<String> getPeriods() { return periods; }
    }
}
