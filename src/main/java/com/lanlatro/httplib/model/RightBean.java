/*
 * Holds the second-level categories fetched by parent id through getRightCategoryList. Each entry
 * mixes read-only fields (id, parent, name, icon, guidance price) with number and weight, which
 * have setters so the selection screen records the user's input on the same object.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/**
 * Second-level categories (right column). number and weight hold the user's choice; weight -1
 * means none entered.
 */
public class RightBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String parent_id;
            private String name;
            private String icon;
            private String guidance_price;
            private int number;
            /**
             * The initializer gives the -1 "none entered" default; number has no initializer and
             * starts at 0.
             */
            private float weight = -1;

            public int getId() { return id; }

            public String getParent_id() { return parent_id; }

            public String getName() { return name; }

            public String getIcon() { return icon; }

            public String getGuidance_price() { return guidance_price; }

            public int getNumber() { return number; }

            public void setNumber(int number) { this.number = number; }

            public float getWeight() { return weight; }

            public void setWeight(float weight) { this.weight = weight; }
        }
    }
}
