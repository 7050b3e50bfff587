/*
 * Wires an ApplyForCompanyUserActivity to the views of its layout and releases them again. The
 * constructor looks up each required view under source and stores it in the matching field of the
 * activity. It also gives the four buttons a debouncing click listener that sends every click to
 * the activity's onViewClicked, which gets the clicked view and must tell the buttons apart by it.
 * Those four buttons are also kept in fields of this object, so that unbind, which may run only
 * once, can detach their listeners after clearing the activity's fields.
 */
package com.lib.jiabao.view.main.mine.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infrastructure.ui.TitleBar;
import com.lib.jiabao.R;
import com.lib.jiabao.ui.HzMultipleText;

public class ApplyForCompanyUserActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private ApplyForCompanyUserActivity target;
    /**
     * Kept only so unbind can remove the listener set on this button; the other three view fields
     * below serve the same purpose.
     */
    private View view7f0900e7;
    private View view7f0900e6;
    private View view7f0900e5;
    private View view7f0900e0;

    /**
     * Searches the window's decor view, so the activity's content view must already be set before
     * this runs or every required lookup fails.
     */
    public ApplyForCompanyUserActivity_ViewBinding(ApplyForCompanyUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyForCompanyUserActivity_ViewBinding(final ApplyForCompanyUserActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the view is absent or not of the given class;
        // the quoted string names the field in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.MTType = Utils.findRequiredViewAsType(source, R.id.MTType, "field 'MTType'", HzMultipleText.class);
        target.MTName = Utils.findRequiredViewAsType(source, R.id.MTName, "field 'MTName'", HzMultipleText.class);
        target.MTContactsName = Utils.findRequiredViewAsType(source, R.id.MTContactsName, "field 'MTContactsName'", HzMultipleText.class);
        target.MTContactsPhone = Utils.findRequiredViewAsType(source, R.id.MTContactsPhone, "field 'MTContactsPhone'", HzMultipleText.class);
        target.MTArea = Utils.findRequiredViewAsType(source, R.id.MTArea, "field 'MTArea'", HzMultipleText.class);
        target.MTLocation = Utils.findRequiredViewAsType(source, R.id.MTLocation, "field 'MTLocation'", HzMultipleText.class);
        target.imgPositivePhoto = Utils.findRequiredViewAsType(source, R.id.imgPositivePhoto, "field 'imgPositivePhoto'", ImageView.class);
        target.imgNegativePhoto = Utils.findRequiredViewAsType(source, R.id.imgNegativePhoto, "field 'imgNegativePhoto'", ImageView.class);
        // For a clickable view the lookup happens once, and that one reference is cast into the
        // activity field, kept here for unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.btnSelectPositivePhoto, "field 'btnSelectPositivePhoto' and method 'onViewClicked'");
        target.btnSelectPositivePhoto = Utils.castView(view, R.id.btnSelectPositivePhoto, "field 'btnSelectPositivePhoto'", Button.class);
        view7f0900e7 = view;
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending, so a quick double tap reaches onViewClicked once; the listener captures target,
        // hence the final parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectNegativePhoto, "field 'btnSelectNegativePhoto' and method 'onViewClicked'");
        target.btnSelectNegativePhoto = Utils.castView(view, R.id.btnSelectNegativePhoto, "field 'btnSelectNegativePhoto'", Button.class);
        view7f0900e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgLicensePhoto = Utils.findRequiredViewAsType(source, R.id.imgLicensePhoto, "field 'imgLicensePhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnSelectLicensePhoto, "field 'btnSelectLicensePhoto' and method 'onViewClicked'");
        target.btnSelectLicensePhoto = Utils.castView(view, R.id.btnSelectLicensePhoto, "field 'btnSelectLicensePhoto'", Button.class);
        view7f0900e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        view7f0900e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBusinessLicenseTitle = Utils.findRequiredViewAsType(source, R.id.ll_business_license_title, "field 'mLlBusinessLicenseTitle'", LinearLayout.class);
        target.mLlBusinessLicenseBody = Utils.findRequiredViewAsType(source, R.id.ll_business_license_body, "field 'mLlBusinessLicenseBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // nulled through it below.
        ApplyForCompanyUserActivity target = this.target;
        // Any call after the first fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.MTType = null;
        target.MTName = null;
        target.MTContactsName = null;
        target.MTContactsPhone = null;
        target.MTArea = null;
        target.MTLocation = null;
        target.imgPositivePhoto = null;
        target.imgNegativePhoto = null;
        target.btnSelectPositivePhoto = null;
        target.btnSelectNegativePhoto = null;
        target.imgLicensePhoto = null;
        target.btnSelectLicensePhoto = null;
        target.btnConfirm = null;
        target.mLlBusinessLicenseTitle = null;
        target.mLlBusinessLicenseBody = null;

        // The listeners must be removed because each anonymous listener holds the activity;
        // without this the buttons would keep it reachable after unbind.
        view7f0900e7.setOnClickListener(null);
        view7f0900e7 = null;
        view7f0900e6.setOnClickListener(null);
        view7f0900e6 = null;
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
    }
}
