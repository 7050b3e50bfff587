/*
 * Wraps the pickup-address list response, whose entries are Serializable so a single address can
 * be put into an Intent or Bundle for another screen. Entries can also be built locally through
 * the constructor, and afterwards only gender and phone can be changed.
 */
package com.lanlatro.httplib.model;

import java.io.Serializable;
import java.util.List;

/** The user's pickup addresses. gender "1" is male; defaults "1" marks the default address. */
public class MyRecyleAddressBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private String id;
            private String name;
            private String gender;
            private String phone;
            private String address;
            /**
             * Has no setter and is not set by the constructor.
             */
            private String defaults;

            /**
             * Leaves defaults null, so an address built here never counts as the default one.
             */
            public ListBean(String id, String name, String gender, String phone, String address) {
                this.id = id;
                this.name = name;
                this.gender = gender;
                this.phone = phone;
                this.address = address;
            }

            public String getId() { return id; }

            public String getName() { return name; }

            public String getGender() { return gender; }

            public void setGender(String gender) { this.gender = gender; }

            public String getPhone() { return phone; }

            public void setPhone(String phone) { this.phone = phone; }

            public String getAddress() { return address; }

            public String getDefaults() { return defaults; }
        }
    }
}
