/*
 * A reusable dialog set up through chained setters before show. setView picks the layout, setSize
 * and setDimAmout shape the window, setOutCancel controls cancelling, and setConvertListener fills
 * the views. The settings live only in fields. onCreateView inflates the layout and hands a
 * ViewHolder to the listener, and onStart applies size, dim and cancelable to the dialog window
 * each time the dialog starts.
 */
package com.lib.jiabao.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment showing one layout. The convert listener binds its views once they exist.
 * Sizes are in dp; 0 means wrap content.
 */
public class BaseDialog extends DialogFragment {
    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseDialog dialog);
    }

    /**
     * Caches views by id in a SparseArray, so repeated getView calls for one id search the view
     * tree once.
     */
    public static class ViewHolder {
        private final View root;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View root) {
            this.root = root;
        }

        public View getView(int id) {
            View v = views.get(id);
            // A null result is not kept as a hit, so an id absent from the layout is searched
            // again on each call.
            if (v == null) views.put(id, v = root.findViewById(id));
            return v;
        }
    }

    /**
     * A layoutId of 0 means no layout was set. A width or height of 0 means wrap content.
     */
    private int layoutId, widthDp, heightDp;
    /**
     * By default what lies behind the dialog is darkened by half, until setDimAmout changes it.
     */
    private float dimAmount = 0.5f;
    private boolean outCancel = true;
    private ViewConvertListener convertListener;

    public BaseDialog setView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BaseDialog setSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        return this;
    }

    public BaseDialog setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setConvertListener(ViewConvertListener listener) {
        this.convertListener = listener;
        return this;
    }

    /**
     * Shows under the fixed tag "BaseDialog" and returns this for chaining.
     */
    public BaseDialog show(FragmentManager manager) {
        show(manager, "BaseDialog");
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutId == 0) { // recreated by the system without its settings
            dismissAllowingStateLoss();
            return null;
        }
        // The title feature is removed before the view is returned, so the layout fills the dialog
        // with no title row.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(layoutId, container, false);
        if (convertListener != null) convertListener.convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancelable is applied here, once the dialog exists. Passing false blocks both the back
        // key and touches outside.
        setCancelable(outCancel);
        Window w = getDialog() == null ? null : getDialog().getWindow();
        if (w == null) return;
        // A transparent window background lets the layout's own shape and corners show.
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float d = getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.dimAmount = dimAmount;
        // For example, widthDp 300 on a density 2.0 screen gives 600 px, while widthDp 0 gives
        // WRAP_CONTENT.
        lp.width = widthDp > 0 ? (int) (widthDp * d) : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = heightDp > 0 ? (int) (heightDp * d) : WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }
}
