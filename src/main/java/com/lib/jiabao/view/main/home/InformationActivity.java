/*
 * Lists news items page by page. page counts the pages loaded so far, and totalPage is the
 * server's page count. loadNextPage runs once on open and again whenever a scroll leaves the list
 * unable to move further down. The loading flag and the page check drop calls while a request is
 * pending or once every page is in. A successful reply increments page, refreshes totalPage and
 * appends its items.
 */
package com.lib.jiabao.view.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.BaseResponse;
import com.lanlatro.httplib.model.KnowLedgeResponse;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.view.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/** News list: the first page on open, the next one each time the list is scrolled to its end. */
public class InformationActivity extends BaseActivity {
    private final BaseQuickAdapter<KnowLedgeResponse.ListBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<KnowLedgeResponse.ListBean, BaseViewHolder>(R.layout.item_home_news_banner) {
                @Override
                protected void convert(BaseViewHolder helper, KnowLedgeResponse.ListBean item) {
                    // updated_at arrives as a string of seconds, so it is parsed and multiplied by
                    // 1000 to get the milliseconds Date expects; a non-numeric string makes
                    // parseLong throw.
                    helper.setText(R.id.tv_news_title, item.getTitle()).setText(R.id.tv_news_date,
                            new SimpleDateFormat("yyyy.MM.dd").format(new Date(Long.parseLong(item.getUpdated_at()) * 1000)));
                    Glide.with(InformationActivity.this).load(item.getCover()).placeholder(R.mipmap.ic_good_empty)
                            .into((ImageView) helper.getView(R.id.iv_news_cover));
                }
            };
    /**
     * page 0 with totalPage 1 lets the first call pass the check 0 >= 1; after that, totalPage
     * comes from each reply.
     */
    private int page, totalPage = 1;
    private boolean loading;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, InformationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i4_activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("环保资讯");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            KnowLedgeResponse.ListBean item = adapter.getData().get(position);
            startActivity(new Intent(this, InformationDetailActivity.class).putExtra("id", item.getId())
                    .putExtra("url", NetworkConfig.SERVER + item.getUrl()).putExtra("title", item.getTitle()));
        });
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This can fire many times while the end is reached; the guard in loadNextPage
                // lets only one request through at a time.
                if (!recyclerView.canScrollVertically(1)) loadNextPage();
            }
        });
        loadNextPage();
    }

    private void loadNextPage() {
        // Example: after 3 pages with totalPage 3, the check 3 >= 3 stops further requests.
        if (loading || page >= totalPage) return;
        loading = true;
        // Asks for page + 1. page itself only grows on success, so a failed request is retried
        // with the same number on the next end-of-list scroll.
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/customer/homepage/news", this, Collections.singletonMap("page", page + 1),
                new ZHStringCallback<BaseResponse<KnowLedgeResponse>>(this) {
                    @Override
                    public void onCode0(BaseResponse<KnowLedgeResponse> t) {
                        page++;
                        // parseInt throws if the total page field is not numeric.
                        totalPage = Integer.parseInt(t.getTotalPage());
                        adapter.addData(t.getData().getList());
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        // Clears the flag in onAfter so the next end-of-list scroll may request
                        // again.
                        loading = false;
                    }
                });
    }
}
