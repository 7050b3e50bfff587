package com.lanlatro.httplib.model;

import java.util.List;

/** First-level large/waste categories (left column). Gson also writes the list back out as "all_data". */
public class AddBigLeftBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() { return id; }

            public String getName() { return name; }
        }
    }
}
