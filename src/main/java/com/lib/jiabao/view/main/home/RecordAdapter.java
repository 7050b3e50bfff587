/*
 * Binds each message or record row's title, creation time and content text into the row layout.
 */
package com.lib.jiabao.view.main.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.MessageListBean;
import com.lib.jiabao.R;

/** Rows of title, time and content: the user's messages and green-coin records. */
public class RecordAdapter extends BaseQuickAdapter<MessageListBean.DataBean.ListBean, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.i4_item_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean.ListBean item) {
        // The time is shown exactly as the server sends created_at, with no formatting.
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_content, item.getContent());
    }
}
