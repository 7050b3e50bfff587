package com.lib.jiabao.updata;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.jiabao.BuildConfig;
import com.lib.jiabao.engine.NetworkConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the newest version code. A newer one than BuildConfig.VERSION_CODE goes to
 * the callback; being current is reported only for a manual check. A failed request stays silent.
 */
public final class UpdateManager {
    /** Says how the check was started. */
    public interface Delegate {
        /** True when the user asked for the check, so "already newest" is worth saying. */
        boolean isManual();
    }

    /** Tells the user the result. Runs on the main thread. */
    public interface Callback {
        void onNewVersion(String versionName, String url);

        void onLatest();
    }

    private static final UpdateManager INSTANCE = new UpdateManager();
    private final OkHttpClient client = new OkHttpClient();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void execute(Context context, Delegate delegate, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(NetworkConfig.APP_VERSION).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    JSONObject data = new JSONObject(body.string()).getJSONObject("data");
                    int code = data.getInt("version_code");
                    String name = data.optString("version_name");
                    String url = data.optString("url");
                    main.post(() -> {
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        if (code > BuildConfig.VERSION_CODE) {
                            callback.onNewVersion(name, url);
                        } else if (delegate.isManual()) {
                            callback.onLatest();
                        }
                    });
                } catch (JSONException e) {
                    // an unreadable reply is treated like no reply
                }
            }
        });
    }
}
