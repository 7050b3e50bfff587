package com.lanlatro.httplib.model;

/** Chosen visiting day and time slot, sent as JSON in "subscribe_time". */
public class TimeBean {
    private String date;
    private String time;

    public void setDate(String date) { this.date = date; }

    public void setTime(String time) { this.time = time; }
}
