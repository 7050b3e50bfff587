/*
 * Returned by getTabBar; the unread count is a primitive int, so it is never null.
 */
package com.lanlatro.httplib.model;

/** Count of unread messages. */
public class UnReadMsgNumberBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int message_unread;

        public int getMessage_unread() { return message_unread; }
    }
}
