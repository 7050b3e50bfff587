/*
 * Shows one month of green-coin records at a time. showMonth writes the month label and asks the
 * presenter for that month as a "yyyy-MM" string. updateRecord is the public entry through which a
 * response replaces the rows. The month dialog builds its twelve labels and maps the chosen index
 * back with the same monthsAgo function, so index and month always agree.
 */
package com.lib.jiabao.view.main.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.infrastructure.ui.TitleBar;
import com.jude.beam.bijection.RequiresPresenter;
import com.lanlatro.httplib.model.MessageListBean;
import com.lib.jiabao.R;
import com.lib.jiabao.presenter.main.home.ExchangeRecordPresenter;
import com.lib.jiabao.ui.RecyclerViewForEmpty;
import com.lib.jiabao.view.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Green-coin records of one month, the current one first; tapping the month picks one of the last twelve. */
@RequiresPresenter(ExchangeRecordPresenter.class)
public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter> {
    @BindView(R.id.recyclerview)
    RecyclerViewForEmpty mRecyclerview;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_month)
    TextView mTvMonth;

    private final RecordAdapter adapter = new RecordAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        unbinder = ButterKnife.bind(this);
        mTitleBar.setTitle("兑换记录");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setEmptyView(findViewById(R.id.tv_empty));
        mTvMonth.setOnClickListener(v -> {
            // Index i holds the month i months back, so index 0 is the current month and index 11
            // is eleven months back.
            String[] months = new String[12];
            for (int i = 0; i < 12; i++) months[i] = format(monthsAgo(i), "yyyy年MM月");
            // The chosen index is passed straight to monthsAgo, which is the same mapping used to
            // build the labels.
            new AlertDialog.Builder(this).setItems(months, (d, which) -> showMonth(monthsAgo(which))).show();
        });
        showMonth(monthsAgo(0));
    }

    private static Calendar monthsAgo(int n) {
        // Pinning the day to the 1st keeps the result inside the intended month whatever today is,
        // since only year and month are formatted afterwards.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -n);
        return c;
    }

    private static String format(Calendar c, String pattern) {
        // A new formatter is built on each call in the default locale, so no formatter instance is
        // shared between calls.
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private void showMonth(Calendar month) {
        // The label uses the Chinese year-month pattern plus a down arrow, while the request below
        // uses the numeric "yyyy-MM" form of the same month.
        mTvMonth.setText(format(month, "yyyy年MM月") + " ▾");
        getPresenter().getAccountRecord(format(month, "yyyy-MM"));
    }

    public void updateRecord(MessageListBean response) {
        // Replaces the rows rather than appending, so switching months never mixes two months'
        // records.
        adapter.setNewData(response.getData().getList());
    }
}
