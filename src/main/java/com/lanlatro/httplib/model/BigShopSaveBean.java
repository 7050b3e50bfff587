package com.lanlatro.httplib.model;

/** Process-wide draft of a large-item booking: chosen items as JSON and the chosen housing block. */
public class BigShopSaveBean {
    private static final BigShopSaveBean INSTANCE = new BigShopSaveBean();

    public String json;
    public String id;
    public String name;

    public static BigShopSaveBean getInstance() {
        return INSTANCE;
    }
}
