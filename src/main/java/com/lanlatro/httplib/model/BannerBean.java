package com.lanlatro.httplib.model;

import java.util.List;

/** Home carousel. cover is a path on the server; type 1 opens url in a web page. */
public class BannerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String title;
            private String cover;
            private String url;
            private String order;
            private int type;

            public String getTitle() { return title; }

            public String getCover() { return cover; }

            public String getUrl() { return url; }

            public String getOrder() { return order; }

            public int getType() { return type; }
        }
    }
}
