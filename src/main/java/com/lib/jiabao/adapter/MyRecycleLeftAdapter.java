/*
 * Generic left category list: the caller's LeftCategoryListener fills each row, then this adapter
 * styles the selected row. The selected row gets bold, larger text in the main colour on white,
 * and the other rows get normal, smaller text on a grey background. A tap moves the selection,
 * redraws all rows and reports the new position to the listener. currentPos starts at 0, so the
 * first row is selected until a tap or a setCurrentPos call.
 */
package com.lib.jiabao.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.jiabao.R;
import com.lib.jiabao.listener.LeftCategoryListener;

import java.util.List;

public class MyRecycleLeftAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private LeftCategoryListener<T> listener;
    private int currentPos = 0;

    /**
     * Only stores the position; the caller must refresh the list to show it.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public MyRecycleLeftAdapter(int layoutResId, @Nullable List<T> data, LeftCategoryListener<T> listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Called first, so any enabled state, typeface, size or colour it sets on the title is
        // replaced below.
        listener.onConvert(helper, item);
        TextView left_tv = helper.getView(R.id.big_shop_left_title);
        ConstraintLayout rl_item = helper.getView(R.id.rl_item);
        if (currentPos == helper.getAdapterPosition()) {
            left_tv.setEnabled(true);
            left_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            left_tv.setTextSize(18);
            left_tv.setTextColor(ContextCompat.getColor(mContext, R.color.v2_main_color));
            rl_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            left_tv.setEnabled(false);
            left_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            left_tv.setTextSize(16);
            left_tv.setTextColor(ContextCompat.getColor(mContext, R.color.v2_font_444649));
            rl_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.v2_main_grade_color));
        }
        // Attached on every bind, and it reads the position at click time, so a recycled row
        // reports its current place.
        helper.getView(R.id.rl_item).setOnClickListener(v -> {
            currentPos = helper.getPosition();
            notifyDataSetChanged();
            listener.onLeftCLick(helper.getPosition());
        });
    }
}
