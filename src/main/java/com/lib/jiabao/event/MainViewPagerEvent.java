package com.lib.jiabao.event;

/** Asks the main screen to switch pages: code, page index, and index of a tab inside that page. */
public class MainViewPagerEvent {
    public final int code, page, childPage;

    public MainViewPagerEvent(int code, int page, int childPage) {
        this.code = code;
        this.page = page;
        this.childPage = childPage;
    }
}
