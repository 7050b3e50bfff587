/*
 * Response bean pairing ItemModel entries with floor_service. floor_service is a primitive double,
 * not text, so it reads 0.0 when the response omits it.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** Large-item types with prices, plus the floor service charge. */
public class CategroyLargeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private double floor_service;
        private List<ItemModel> list;

        public double getFloor_service() { return floor_service; }

        public List<ItemModel> getList() { return list; }
    }
}
