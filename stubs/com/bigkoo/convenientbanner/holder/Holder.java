/* Stand-in for the ConvenientBanner library (com.bigkoo), which no registry serves: one page of the banner. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
    }

    /** Called once by the banner after the holder is made, to look up the page's views. */
    public abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
