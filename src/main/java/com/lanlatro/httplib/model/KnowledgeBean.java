/*
 * Paged response bean whose articles sit in data.list. currPage is a boxed Integer that starts at
 * 0 and keeps that value unless parsing sets it.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** A page of recycling-knowledge articles; currPage is the page this response holds (0 before any). */
public class KnowledgeBean extends BaseBean {
    /**
     * Boxed rather than int, so code that unboxes it throws a NullPointerException if it is ever
     * set to null.
     */
    private Integer currPage = 0;
    private DataBean data;

    public Integer getCurrPage() { return currPage; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String title;
            private String synopsis;
            private String cover;
            private String url;

            public String getTitle() { return title; }

            public String getSynopsis() { return synopsis; }

            public String getCover() { return cover; }

            public String getUrl() { return url; }
        }
    }
}
