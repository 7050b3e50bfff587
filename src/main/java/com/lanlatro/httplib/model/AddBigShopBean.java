package com.lanlatro.httplib.model;

/** One submitted item: second-level category id and its count or weight ("add_big_data" JSON). */
public class AddBigShopBean {
    private int second_id;
    private float weight;

    public int getSecond_id() { return second_id; }

    public void setSecond_id(int second_id) { this.second_id = second_id; }

    public void setWeight(float weight) { this.weight = weight; }
}
