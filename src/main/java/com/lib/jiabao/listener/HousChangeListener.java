package com.lib.jiabao.listener;

import android.text.Editable;

import com.lib.jiabao.util.TextWatcherAdapter;
import com.lib.jiabao.view.main.business.HousingActivity;

/** Searches housing estates again with the trimmed text after every edit of the search field. */
public class HousChangeListener extends TextWatcherAdapter {
    public HousingActivity activity;

    public HousChangeListener(HousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.requestHousingServer(s.toString().trim());
    }
}
