package com.app_le.modulebase.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** The app's plain alert dialog. */
public class MyAlertDialog extends AlertDialog {
    public MyAlertDialog(Context context) {
        super(context);
    }
}
