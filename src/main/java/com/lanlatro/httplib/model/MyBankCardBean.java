/*
 * Models the bank-card list response: data wraps a list whose entries carry an id, bank name,
 * number and icon as strings. Only the selected flag has a setter, so a card picker can mark rows
 * while all other fields stay read-only.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** The user's bank cards; selected is the picker's own mark. */
public class MyBankCardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String bank_name;
            private String bank_number;
            private String bank_icon;
            /**
             * A plain Java boolean, so it reads false until setSelected marks it.
             */
            private boolean selected;

            public String getId() { return id; }

            public String getBank_name() { return bank_name; }

            public String getBank_number() { return bank_number; }

            public String getBank_icon() { return bank_icon; }

            public boolean isSelected() { return selected; }

            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }
}
