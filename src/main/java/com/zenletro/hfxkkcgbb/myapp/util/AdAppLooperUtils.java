package com.zenletro.hfxkkcgbb.myapp.util;

import android.app.Activity;

import com.zenletro.hfxkkcgbb.MyApplication;

/**
 * Shows the insert ad on the activity every LOOP_MILLIS while the app is in front and the ad is on.
 */
public class AdAppLooperUtils {
    private static final long LOOP_MILLIS = 3 * 60 * 1000L;
    private static AdAppLooperUtils instance;
    private Activity activity;

    public static synchronized AdAppLooperUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdAppLooperUtils();
        }
        instance.activity = activity;
        return instance;
    }

    public void showInsertAd() {
        AdChaPingAppLooperUtils.getInstance(() -> {
        }).loop(() -> {
            MyApplication app = MyApplication.getInstance();
            if (app.ad_boo_insert && app.isAPPRunning() && !activity.isFinishing()) {
                app.initInsertAD(app.showAdIdInsert, activity, activity.getWindow().getDecorView(), 1);
            }
        }, LOOP_MILLIS);
    }
}
