package com.lanlatro.httplib.model;

import java.util.List;

/** The user's orders of one kind, newest first. */
public class OrderListBean extends BaseBean {
    public List<Item> data;

    public static class Item {
        public String serial, status, address, time, modifyStatus;
    }
}
