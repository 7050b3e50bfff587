/*
 * Answers an update check on the given activity. A newer version raises a dialog naming it, whose
 * positive button hands the URL to whichever app handles ACTION_VIEW. An up-to-date result shows a
 * short toast.
 */
package com.lib.jiabao_w.modules.updata;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lib.jiabao.updata.UpdateManager;

/** Offers a newer version in a dialog whose button opens the download address. */
public class IUpdateCallbackImpl implements UpdateManager.Callback {
    private final Activity activity;

    public IUpdateCallbackImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewVersion(String versionName, String url) {
        // The negative button has a null listener, so it only closes the dialog and nothing
        // records the choice.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("新版本 " + versionName + " 已发布，是否前往下载？")
                .setNegativeButton("稍后", null)
                .setPositiveButton("下载", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .show();
    }

    @Override
    public void onLatest() {
        Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
    }
}
