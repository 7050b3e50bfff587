package com.lib.jiabao.util;

import android.app.AlertDialog;
import android.content.Context;

import com.lib.jiabao.R;

import java.util.List;
import java.util.function.BiConsumer;

/** Choice of a visiting time in two steps: a day, then one of that day's periods. */
public final class TimePick {
    private TimePick() {
    }

    public static void show(Context context, List<String> days, List<List<String>> periods, BiConsumer<String, String> picked) {
        new AlertDialog.Builder(context).setTitle(R.string.amend).setItems(days.toArray(new String[0]), (d, day) ->
                new AlertDialog.Builder(context).setTitle(days.get(day)).setItems(periods.get(day).toArray(new String[0]),
                        (d2, period) -> picked.accept(days.get(day), periods.get(day).get(period))).show()).show();
    }
}
