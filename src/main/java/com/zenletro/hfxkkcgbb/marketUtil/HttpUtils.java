/*
 * A process-wide singleton sends JSON POSTs to the base_url string resource plus a path. post runs
 * each request on a new thread, reads the whole response as UTF-8 text, and hands it to the
 * listener through mainHandler, so callbacks run on the main thread. sceneConfig wraps the
 * caller's listener so it first copies fields from the answer into SPUtils. getCoupon wraps the
 * caller's listener so it parses the text into a CouponEntity. sceneSave passes the caller's
 * listener straight through.
 */
package com.zenletro.hfxkkcgbb.marketUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.JsonObject;
import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.myapp.util.GsonUtils;
import com.zenletro.hfxkkcgbb.myapp.util.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The market comment calls: the comment scene, its reward, and the coupon. Answers come on the main
 * thread as the server's raw text, so callers read its code themselves.
 */
public class HttpUtils {
    private static HttpUtils instance;
    /**
     * Bound to the main looper, so results posted from the worker threads run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnHttpListener {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    public interface OnADListener {
        void onSuccess(CouponEntity couponEntity);

        void onError(Throwable throwable);
    }

    /**
     * The lock keeps two threads that call at once from creating two instances.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Fetches the comment scene and stores its id, its ad-free hours and the vip dialog status.
     */
    public void sceneConfig(Activity activity, OnHttpListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("packageName", activity.getPackageName());
        body.addProperty("deviceId", DeviceUtils.getUniqueDeviceId());
        post(activity, "/renren-api/api/sceneConfig", body, new OnHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Needs a data object holding id, benefit and vipDialogStatus. An exception thrown
                // while reading them comes from this callback on the main thread and is not passed
                // to onError, which only carries failures raised inside post.
                JsonObject data = GsonUtils.stringToObject(result, JsonObject.class).getAsJsonObject("data");
                SPUtils.getInstance().setAdSceneConfigId(data.get("id").getAsLong());
                SPUtils.getInstance().setMarketCommentBenefit(data.get("benefit").getAsInt());
                SPUtils.getInstance().setVipDialogStatus(data.get("vipDialogStatus").getAsInt());
                // The values are stored before the caller's listener runs, so that listener can
                // already read them from SPUtils.
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    public void sceneSave(Activity activity, long adSceneConfigId, OnHttpListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("adSceneConfigId", adSceneConfigId);
        body.addProperty("deviceId", DeviceUtils.getUniqueDeviceId());
        // The caller receives the raw answer text, and nothing is stored.
        post(activity, "/renren-api/api/sceneSave", body, listener);
    }

    public void getCoupon(Activity activity, OnADListener listener) {
        JsonObject body = new JsonObject();
        body.addProperty("packageName", activity.getPackageName());
        body.addProperty("deviceId", DeviceUtils.getUniqueDeviceId());
        post(activity, "/renren-api/api/getCoupon", body, new OnHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Gson parses on the main thread, after the worker thread has handed back the
                // text.
                listener.onSuccess(GsonUtils.stringToObject(result, CouponEntity.class));
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    private void post(Activity activity, String path, JsonObject body, OnHttpListener listener) {
        // path is appended as it is, so each caller includes its leading slash.
        String url = activity.getString(R.string.base_url) + path;
        // Each call starts its own thread, so the answers to two calls may arrive in either order.
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                // Closing the stream finishes writing the body before the response is read.
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                // getInputStream throws an IOException for HTTP error statuses (4xx/5xx), so those
                // end in the catch below and reach onError.
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[4096];
                    // read returns -1 at the end of the stream, which ends the loop; the body is
                    // copied in chunks of up to 4096 bytes.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        text.write(buf, 0, n);
                    }
                }
                String result = text.toString("UTF-8");
                mainHandler.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                // A malformed URL, a network failure or an I/O error all reach the listener here,
                // also on the main thread.
                mainHandler.post(() -> listener.onError(e));
            }
        }).start();
    }
}
