/*
 * Unlike the other beans here, this one does not extend BaseBean, so it has no code or message and
 * holds only the list of types. Each type has a name and children; each child has read-only
 * pricing fields and a selected flag with a setter for marking on screen.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/**
 * Waste types, each with its priced kinds. price_type 0 has one guidance_price, otherwise a
 * min_price..max_price range; charge_type "0" is per kilogram, else per piece.
 */
public class WasteTypeAndPriceResponse {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String name;
        private List<ChildrenBean> children;

        public String getName() { return name; }

        public List<ChildrenBean> getChildren() { return children; }

        public static class ChildrenBean {
            private String id;
            private String name;
            private String icon;
            /**
             * Reading a price: price_type 0 with guidance_price "2.5" and charge_type "0" shows
             * 2.5 per kilogram; price_type 1 with min "1", max "3" and charge_type "1" shows 1 to
             * 3 per piece.
             */
            private int price_type;
            private String guidance_price;
            private String min_price;
            private String max_price;
            private String charge_type;
            private boolean selected;

            public String getId() { return id; }

            public String getName() { return name; }

            public String getIcon() { return icon; }

            public int getPrice_type() { return price_type; }

            public String getGuidance_price() { return guidance_price; }

            public String getMin_price() { return min_price; }

            public String getMax_price() { return max_price; }

            public String getCharge_type() { return charge_type; }

            public boolean isSelected() { return selected; }

            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }
}
