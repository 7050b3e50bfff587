/*
 * Shows a server-provided list of knowledge articles in a pull-to-refresh list, where each row
 * opens its URL in WebActivity when tapped. Pulling down reloads the list and replaces its
 * contents; pulling up requests the page after the one in the last response and appends it. The
 * activity and KnowledgeDirectoryAdapter share one list instance. Each request changes that list
 * in place and then notifies the adapter. knowledgeBean keeps the most recent response so that
 * paging can work out which page to ask for next.
 */
package com.lib.jiabao.view.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatro.httplib.model.BaseBean;
import com.lanlatro.httplib.model.KnowledgeBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;
import com.lib.jiabao.engine.MainApplication;
import com.lib.jiabao.engine.NetworkConfig;
import com.lib.jiabao.engine.ZHStringCallback;
import com.lib.jiabao.util.LogManager;
import com.lib.jiabao.util.OkGoUtil;
import com.lib.jiabao.util.ToastTools;
import com.lib.jiabao.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class KnowledgeActivity extends BaseActivity {

    private PullToRefreshListView pullRefreshListView;
    private KnowledgeDirectoryAdapter knowledgeDirectoryAdapter;
    /**
     * Holds the most recent list response. Its current page number is the base for the next
     * load-more request.
     */
    private KnowledgeBean knowledgeBean = new KnowledgeBean();
    /**
     * This same instance is passed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<KnowledgeBean.DataBean.ListBean> listKnowledgeBean = new ArrayList<KnowledgeBean.DataBean.ListBean>();

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initVariables();
    }

    private void initViews() {
        setContentView(R.layout.activity_knowledge);
        unbinder = ButterKnife.bind(this);
        pullRefreshListView = findViewById(R.id.pullRefreshListView);
        knowledgeDirectoryAdapter = new KnowledgeDirectoryAdapter(context, listKnowledgeBean);
        pullRefreshListView.setAdapter(knowledgeDirectoryAdapter);
        // BOTH turns on pull-down from the header and pull-up from the footer. The refresh
        // listener below tells the two apart.
        pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A visible header means the user pulled down, which reloads. Otherwise the user
                // pulled up, which loads the next page.
                if (refreshView.isHeaderShown()) {
                    loadData();
                } else {
                    onLoadingMore();
                }
            }
        });

        pullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view puts a header row at position 0, so data indexes are shifted by
                // one. For example, tapping the first article gives position 1, which maps to
                // index 0.
                KnowledgeBean.DataBean.ListBean listBean = listKnowledgeBean.get(position - 1);
                //启动WebView
                Intent intent = new Intent();
                intent.putExtra("url", listBean.getUrl());
                // The web page title is always the fixed knowledge label, not the article's own
                // title.
                intent.putExtra("title", MainApplication.sharedInstance().getString(R.string.home_label_knowledge));
                intent.setClass(context, WebActivity.class);
                startActivity(intent);
            }
        });
        // Starts the first load as soon as the views are ready.
        loadData();
    }

    private void loadData() {
        requestPopularization();
    }

    private void accumulate(String serial) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("serial", serial);
        // Sends the given serial to the accumulate endpoint and does nothing with the reply.
        OkGoUtil.postRequest(NetworkConfig.SERVER + "/common/html/sk-accumulate", this, map, new ZHStringCallback<BaseBean>(activity) {
            @Override
            public void onCode0(BaseBean t) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }
        });
    }


    /**
     * 普及宣传
     */
    private void requestPopularization() {
        // No page parameter is sent, unlike the load-more request.
        TreeMap<String, String> map = new TreeMap<>();
        OkGoUtil.postRequest(NetworkConfig.CUSTOMER_HOMEPAGE_KNOWLEDGE_LIST, this, map, new ZHStringCallback<KnowledgeBean>(activity) {
            @Override
            public void onCode0(KnowledgeBean t) {
                knowledgeBean = t;
                // Clearing first makes a pull-down replace the rows instead of adding the first
                // page again.
                listKnowledgeBean.clear();
                List<KnowledgeBean.DataBean.ListBean> pageList = t.getData().getList();
                listKnowledgeBean.addAll(pageList);
                knowledgeDirectoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(String s, Exception e) {
                // Stops the refresh indicator once the request ends, so the list does not stay in
                // its refreshing state.
                pullRefreshListView.onRefreshComplete();
                super.onAfter(s, e);
            }
        });
    }

    /**
     * 加载更多:
     */
    private void onLoadingMore() {
        LogManager.getLogger().e("回收知识请求网络");
        TreeMap<String, String> map = new TreeMap<>();
        //page 页数
        map.put("page", String.valueOf(knowledgeBean.getCurrPage().intValue() + 1));
        OkGoUtil.postRequest(NetworkConfig.CUSTOMER_HOMEPAGE_KNOWLEDGE_LIST, this, map, new ZHStringCallback<KnowledgeBean>(activity) {
            @Override
            public void onCode0(KnowledgeBean t) {
                // The stored response moves forward even when the page is empty, so the next
                // pull-up is based on this response's page number.
                knowledgeBean = t;
                List<KnowledgeBean.DataBean.ListBean> pageList = t.getData().getList();
                // A null or empty page is treated as the end of the data. The user sees a toast
                // and nothing is appended.
                if (pageList != null && !pageList.isEmpty()) {
                    listKnowledgeBean.addAll(pageList);
                    knowledgeDirectoryAdapter.notifyDataSetChanged();
                } else {
                    ToastTools.showToast("没有更多数据了~");
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                pullRefreshListView.onRefreshComplete();
                super.onAfter(s, e);
            }
        });

    }


    private void initVariables() {
    }
}
