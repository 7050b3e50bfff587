/*
 * Shared by four UserRepository calls (mall, recycling, exchange and collection points), each of
 * which sends longitude and latitude as strings. Every point has a block, an address and a
 * distance, all read-only strings.
 */
package com.lanlatro.httplib.model.company;

import com.lanlatro.httplib.model.BaseBean;

import java.util.List;

/** Collection or mall points near a position, nearest first; distance is display text. */
public class NearbyCollectionPointsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String block;
            private String address;
            private String distance;

            public String getBlock() { return block; }

            public String getAddress() { return address; }

            public String getDistance() { return distance; }
        }
    }
}
