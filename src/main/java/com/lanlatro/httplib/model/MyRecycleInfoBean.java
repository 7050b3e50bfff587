/*
 * Wraps the response describing the user's recycling station: BaseBean status plus one data
 * object. Its four string fields have getters only, so screens just show the keeper's name and
 * phone and the station's name and address.
 */
package com.lanlatro.httplib.model;

/** The recycling station serving the user and its keeper. */
public class MyRecycleInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String recycling_user_name;
        private String recycling_user_phone;
        private String station_name;
        private String station_address;

        public String getRecycling_user_name() { return recycling_user_name; }

        public String getRecycling_user_phone() { return recycling_user_phone; }

        public String getStation_name() { return station_name; }

        public String getStation_address() { return station_address; }
    }
}
