package com.lanlatro.httplib.model;

/** One large-item type and the count the user picked; Gson sends the picked ones as "category_info". */
public class ItemModel {
    private String id;
    private String category_id;
    private String name;
    private String icon;
    private String price;
    private int num;

    public String getId() { return id; }

    public void setCategory_id(String category_id) { this.category_id = category_id; }

    public String getName() { return name; }

    public String getIcon() { return icon; }

    public String getPrice() { return price; }

    public int getNum() { return num; }

    public void setNum(int num) { this.num = num; }
}
