package com.lib.jiabao.view.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder for BaseAdapter: fills itself and wires its listeners for a position. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(int position);

    public abstract void setClickAndFocusListener(int position);
}
