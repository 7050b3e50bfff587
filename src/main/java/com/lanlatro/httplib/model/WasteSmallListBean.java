/*
 * Delivered by getWasteSmallList: BaseBean status plus a data object wrapping a list of name, icon
 * and price entries.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** Recyclable kinds with their current price, for the home price list. */
public class WasteSmallListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;
            private String icon;
            /**
             * Kept as text; nothing here turns it into a number, so it is shown exactly as
             * received.
             */
            private String price;

            public String getName() { return name; }

            public String getIcon() { return icon; }

            public String getPrice() { return price; }
        }
    }
}
