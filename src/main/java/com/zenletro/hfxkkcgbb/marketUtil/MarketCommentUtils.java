/*
 * Runs one repeating check on a main-thread handler. Each call cancels whatever the handler holds
 * and schedules the first check one interval later. Each check sends sceneConfig and then
 * reschedules itself, until the activity it was started with is destroyed. The decision reads
 * SPUtils values written by MarketCommentActivity and by earlier answers.
 */
package com.zenletro.hfxkkcgbb.marketUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zenletro.hfxkkcgbb.myapp.util.GsonUtils;
import com.zenletro.hfxkkcgbb.myapp.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The market comment looper: every LOOP_MILLIS it asks for the comment scene and posts
 * MarketCommentEvent when the scene is on, no reward holds and no comment screen is showing.
 */
public class MarketCommentUtils {
    /**
     * 2 × 60 × 1000 = 120000 ms, which is two minutes before the first check and between checks.
     */
    private static final long LOOP_MILLIS = 2 * 60 * 1000L;
    private static MarketCommentUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized MarketCommentUtils getInstance() {
        if (instance == null) {
            instance = new MarketCommentUtils();
        }
        return instance;
    }

    public void marketCommentLooperTask(Activity activity) {
        // Drops any loop from an earlier call, so calling again restarts the timer instead of
        // running two loops.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A destroyed activity ends the loop, because returning here skips the repost
                // below.
                if (activity.isDestroyed()) {
                    return;
                }
                HttpUtils.getInstance().sceneConfig(activity, new HttpUtils.OnHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // By now sceneConfig's own wrapper has already stored id, benefit and
                        // vipDialogStatus.
                        JsonObject data = GsonUtils.stringToObject(result, JsonObject.class).getAsJsonObject("data");
                        if (data.get("status").getAsInt() == 1 && !SPUtils.getInstance().getMarketCommented()
                                && !SPUtils.getInstance().getMarketCommentShowing()) {
                            EventBus.getDefault().post(new MarketCommentEvent());
                        }
                    }

                    // Errors are ignored; the next tick simply asks again.
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
                // Rescheduled right after sending rather than after the answer, so checks stay two
                // minutes apart whether or not a request succeeds.
                handler.postDelayed(this, LOOP_MILLIS);
            }
        }, LOOP_MILLIS);
    }
}
