/*
 * Holds what UserRepository.getGreenExchange returns for a month string: the BaseBean status plus
 * a data object wrapping entries that each have a title, content and creation time.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** Green-coin exchange records of one month. */
public class MessageListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String title;
            private String content;
            /**
             * Kept as text; nothing here parses it into a date.
             */
            private String created_at;

            public String getTitle() { return title; }

            public String getContent() { return content; }

            public String getCreated_at() { return created_at; }
        }
    }
}
