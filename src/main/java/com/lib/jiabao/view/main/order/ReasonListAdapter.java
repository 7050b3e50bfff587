/*
 * Shows cancel reasons as single-choice check boxes. A click clears every item's flag, gives the
 * clicked item the opposite of its old flag, redraws every row and passes the new state to the
 * callback. Only the last row, while it is selected, shows its text box, and text typed there goes
 * into other_reason_text.
 */
package com.lib.jiabao.view.main.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatro.httplib.model.ReasonItemResponse;
import com.lib.jiabao.R;
import com.lib.jiabao.util.TextWatcherAdapter;

import java.util.ArrayList;

/**
 * Cancel reasons, at most one selected. The last reason is "other": while it is selected its text
 * box shows, and what is typed is kept in other_reason_text.
 */
public class ReasonListAdapter extends BaseQuickAdapter<ReasonItemResponse, BaseViewHolder> {
    public String other_reason_text = "";
    private final ClickCallBack callBack;

    public ReasonListAdapter(int layoutResId, ClickCallBack callBack) {
        super(layoutResId, new ArrayList<>());
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonItemResponse item) {
        CheckBox box = helper.getView(R.id.cb_reason);
        box.setText(item.getReason());
        box.setChecked(item.isSelect());
        box.setOnClickListener(v -> {
            // This is read before the loop clears the flags, so clicking the reason that is
            // already selected deselects it and leaves none selected.
            boolean select = !item.isSelect();
            for (ReasonItemResponse r : getData()) r.setSelect(false);
            item.setSelect(select);
            notifyDataSetChanged();
            callBack.click_callback(select);
        });
        EditText other = helper.getView(R.id.et_reason);
        boolean last = helper.getLayoutPosition() == getData().size() - 1;
        other.setVisibility(last && item.isSelect() ? View.VISIBLE : View.GONE);
        // Recycled rows keep their box, so the tag stops a second watcher from being added each
        // time the row is bound again.
        if (other.getTag() == null) {
            other.setTag(Boolean.TRUE);
            other.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    other_reason_text = s.toString();
                }
            });
        }
    }
}
