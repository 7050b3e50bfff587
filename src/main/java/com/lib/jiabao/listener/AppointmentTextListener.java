package com.lib.jiabao.listener;

import android.text.Editable;

import com.lib.jiabao.event.AppointmentTextEvent;
import com.lib.jiabao.util.TextWatcherAdapter;

import org.greenrobot.eventbus.EventBus;

/** Posts an AppointmentTextEvent after every edit of an appointment form field. */
public class AppointmentTextListener extends TextWatcherAdapter {
    @Override
    public void afterTextChanged(Editable s) {
        EventBus.getDefault().post(new AppointmentTextEvent());
    }
}
