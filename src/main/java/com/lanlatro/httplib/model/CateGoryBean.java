/*
 * Three-level nested response bean. data.list holds top categories, each one's child list holds
 * sub-categories, and each sub-category's children list holds named items with an icon. A list the
 * response leaves out stays null, so code walking the tree has to check every level before
 * iterating.
 */
package com.lanlatro.httplib.model;

import java.util.List;

/** Sorting guide tree: top categories, their sub-categories (child) and the items in each (children). */
public class CateGoryBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;
            private List<ChildBean> child;

            public String getName() { return name; }

            public List<ChildBean> getChild() { return child; }

            public static class ChildBean {
                private String name;
                private List<ChildrenBean> children;

                public String getName() { return name; }

                public List<ChildrenBean> getChildren() { return children; }

                public static class ChildrenBean {
                    private String name;
                    private String icon;

                    public String getName() { return name; }

                    public String getIcon() { return icon; }
                }
            }
        }
    }
}
