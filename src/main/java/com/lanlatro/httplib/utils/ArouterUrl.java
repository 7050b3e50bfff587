package com.lanlatro.httplib.utils;

/** Route names understood by ArouterUtil. */
public class ArouterUrl {
    /** Booking-succeeded page. */
    public static final String BIGSHOPSUCCEED = "/business/big_shop_succeed";
    /** Detail of a large-item drop-off order. */
    public static final String BIGDOORDETIAL = "/order/big_door_detail";
    /** Detail of a large-item door-to-door booking. */
    public static final String LARGEORDERDETAIL = "/order/large_order_detail";
}
