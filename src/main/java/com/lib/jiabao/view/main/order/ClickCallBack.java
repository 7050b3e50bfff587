package com.lib.jiabao.view.main.order;

/** Told whether a cancel reason is now selected. */
public interface ClickCallBack {
    void click_callback(boolean isSelect);
}
