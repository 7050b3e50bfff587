/*
 * Response bean for the bank list, read through getters. Only each entry's selected flag can be
 * changed after parsing.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** Banks a card can be added for; selected is the picker's own mark. */
public class BankListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String name;
            private String icon;
            /**
             * False unless set by parsing or setSelected. Each entry carries its own flag, so
             * keeping a single choice means clearing the previous entry's flag.
             */
            private boolean selected;

            public String getId() { return id; }

            public String getName() { return name; }

            public String getIcon() { return icon; }

            public boolean isSelected() { return selected; }

            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }
}
