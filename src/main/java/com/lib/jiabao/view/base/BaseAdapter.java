package com.lib.jiabao.view.base;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter whose rows are BaseViewHolders that bind themselves by position. */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(position);
        holder.setClickAndFocusListener(position);
    }
}
