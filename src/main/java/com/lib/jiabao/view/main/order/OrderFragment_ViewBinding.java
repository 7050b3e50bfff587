/*
 * Looks up the order_indicator view under the given root and stores it in the fragment's
 * mIndicator field, throwing if it is missing; unbind clears that field and throws if called
 * twice.
 */
package com.lib.jiabao.view.main.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.jiabao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Needs the fragment's inflated root view as source, since there is no window to search here.
     */
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.order_indicator, "field 'mIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
    }
}
