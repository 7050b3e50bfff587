package com.lib.jiabao.listener;

import com.chad.library.adapter.base.BaseViewHolder;

/** Fills a left-category row and hears which row was tapped. */
public interface LeftCategoryListener<T> {
    void onConvert(BaseViewHolder holder, T item);

    void onLeftCLick(int position);
}
