/*
 * Binds the activity's four view fields by looking each id up under a root view and casting it to
 * the field's type. unbind sets those fields and its own target to null, so a second unbind throws
 * IllegalStateException.
 */
package com.lib.jiabao.view.main.business;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;

public class AddWasteShopActivity_ViewBinding implements Unbinder {
    private AddWasteShopActivity target;

    public AddWasteShopActivity_ViewBinding(AddWasteShopActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddWasteShopActivity_ViewBinding(AddWasteShopActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type.
        target.addBigTb = Utils.findRequiredViewAsType(source, R.id.add_big_tb, "field 'addBigTb'", TitleBar.class);
        target.addBigRecyLeft = Utils.findRequiredViewAsType(source, R.id.add_big_recy_left, "field 'addBigRecyLeft'", RecyclerView.class);
        target.addBigRecyRight = Utils.findRequiredViewAsType(source, R.id.add_big_recy_right, "field 'addBigRecyRight'", RecyclerView.class);
        target.mEtRequestFocus = Utils.findRequiredViewAsType(source, R.id.et_request_focus, "field 'mEtRequestFocus'", EditText.class);
    }

    @Override
    public void unbind() {
        AddWasteShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, which marks the binding as used even if a later
        // line throws.
        this.target = null;

        target.addBigTb = null;
        target.addBigRecyLeft = null;
        target.addBigRecyRight = null;
        target.mEtRequestFocus = null;
    }
}
