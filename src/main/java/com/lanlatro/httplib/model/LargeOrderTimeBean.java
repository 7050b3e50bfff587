/*
 * Response bean read only through getters: data.list holds one entry per day, each with its
 * appointment text and its time_slot strings, all kept exactly as sent.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** Bookable days of a housing block, each with its time slots. */
public class LargeOrderTimeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String appointment;
            private List<String> time_slot;

            public String getAppointment() { return appointment; }

            public List<String> getTime_slot() { return time_slot; }
        }
    }
}
