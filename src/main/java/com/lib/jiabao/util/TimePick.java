/*
 * Offers a two-step choice over a list of generic day records: the first dialog lists each
 * record's day label, picking one opens a second dialog with that day's periods, and picking a
 * period hands both labels to the callback.
 */
package com.lib.jiabao.util;

import android.app.AlertDialog;
import android.content.Context;

import com.lib.jiabao.R;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Choice of a visiting time in two steps: a day, then one of that day's periods. */
public final class TimePick {
    private TimePick() {
    }

    public static <D> void show(Context context, List<D> list, Function<D, String> dayOf, Function<D, List<String>> periodsOf,
                                BiConsumer<String, String> picked) {
        // Both lists are built once and in list order, so the index picked in the first dialog
        // picks the same record's periods in the second.
        List<String> days = list.stream().map(dayOf).collect(Collectors.toList());
        List<List<String>> periods = list.stream().map(periodsOf).collect(Collectors.toList());
        new AlertDialog.Builder(context).setTitle(R.string.amend).setItems(days.toArray(new String[0]), (d, day) ->
                new AlertDialog.Builder(context).setTitle(days.get(day)).setItems(periods.get(day).toArray(new String[0]),
                        (d2, period) -> picked.accept(days.get(day), periods.get(day).get(period))).show()).show();
    }
}
