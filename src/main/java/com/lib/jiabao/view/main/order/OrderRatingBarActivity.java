/*
 * Uses one layout for two modes chosen by is_comment. With "0", the submit button is wired and the
 * bar and text stay editable; with any other value, null included, submit is hidden, the bar and
 * text are locked, and both are filled from comment-info. submit turns the bar's rating into a
 * whole score, refuses zero, posts it with the extras and the trimmed text, and on success posts
 * "refresh_appoint_order" on the bus and closes.
 */
package com.lib.jiabao.view.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app_le.modulebase.bus.LiveDataBus;
import com.lanlatro.httplib.model.BaseBean;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.Collections;
import java.util.TreeMap;

/**
 * Rating of the collector of an appointment order (extras serial, recycling_id, type, is_comment):
 * with is_comment "0" a score and words are sent, then "refresh_appoint_order" reloads the detail;
 * otherwise the rating given earlier is shown.
 */
public class OrderRatingBarActivity extends BaseActivity {
    private RatingBar ratingBar;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rating);
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ratingBar = findViewById(R.id.rating_bar);
        etContent = findViewById(R.id.et_content);
        View submit = findViewById(R.id.btn_submit);
        String serial = getIntent().getStringExtra("serial");
        // The early return keeps the editable mode from also fetching comment-info.
        if ("0".equals(getIntent().getStringExtra("is_comment"))) {
            submit.setOnClickListener(v -> submit(serial));
            return;
        }
        submit.setVisibility(View.GONE);
        // setIsIndicator(true) makes the bar display-only, so the fetched score cannot be changed
        // by touch.
        ratingBar.setIsIndicator(true);
        etContent.setEnabled(false);
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/order/comment-info", this, Collections.singletonMap("serial", serial),
                new ZHStringCallback<CommentBean>(this) {
                    @Override
                    public void onCode0(CommentBean t) {
                        ratingBar.setRating(t.data.score);
                        etContent.setText(t.data.content);
                    }
                });
    }

    private void submit(String serial) {
        // The cast truncates, so a rating of 3.5 is sent as 3, and 0.5 becomes 0 and is refused
        // below.
        int score = (int) ratingBar.getRating();
        if (score == 0) {
            ToastTools.showToast("请选择评分");
            return;
        }
        // score goes in as an Integer and the rest as strings; a missing extra is put in as null.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("serial", serial);
        params.put("recycling_id", getIntent().getStringExtra("recycling_id"));
        params.put("type", getIntent().getStringExtra("type"));
        params.put("score", score);
        params.put("content", etContent.getText().toString().trim());
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/order/comment", this, params, new ZHStringCallback<BaseBean>(this) {
            @Override
            public void onCode0(BaseBean t) {
                ToastTools.showToast("评价成功");
                // Posting on the bus before finish lets the appointment detail reload while this
                // screen closes.
                LiveDataBus.get().with("refresh_appoint_order").postValue(true);
                finish();
            }
        });
    }

    /** A given rating: {"score": 1..5, "content": words}. */
    public static class CommentBean extends BaseBean {
        public Data data;

        public static class Data {
            /**
             * A float, so it goes to RatingBar.setRating unchanged.
             */
            public float score;
            public String content;
        }
    }
}
