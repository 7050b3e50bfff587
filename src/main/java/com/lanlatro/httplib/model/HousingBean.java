/*
 * Response bean for a block search. Results sit in data.common_list, and each entry exposes id,
 * name and info through getters only.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** Housing blocks matching a search keyword; info is a block's street address. */
public class HousingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Stays null unless the response contains common_list, so callers should check it before
         * iterating.
         */
        private List<CommonListBean> common_list;

        public List<CommonListBean> getCommon_list() { return common_list; }

        public static class CommonListBean {
            private String id;
            private String name;
            private String info;

            public String getId() { return id; }

            public String getName() { return name; }

            public String getInfo() { return info; }
        }
    }
}
