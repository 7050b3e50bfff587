package com.lanlatro.httplib.model;

import java.util.List;

/**
 * One large-item order as its detail screen shows it. status "1" waiting, "2" taken by a collector,
 * "5" cancelled, "6" done; whether_elevator "1" when there is a lift, else floor_price is charged.
 */
public class LargeOrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        public String serial, status, receipt_name, receipt_phone, block_id, address, appointment, time_slot,
                created_at, whether_elevator, floor_price, total_price, remarks, recycling_name, recycling_phone;
        public List<ItemBean> list;
    }

    public static class ItemBean {
        public String name, price;
        public int num;
    }
}
