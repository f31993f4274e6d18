/*
 * Wraps one private SharedPreferences file, "sp_utils", behind a singleton: each getter or setter
 * looks the file up again through the application context and reads or writes one key, and setters
 * use apply, so the write reaches disk in the background. Keys never written read back as false, 0
 * or an empty string. getMarketCommentTime turns the stored start time into a yes or no, and
 * getOaid only reads, since this class writes no oaid key.
 */
package com.zenletro.hfxkkcgbb.myapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenletro.hfxkkcgbb.MyApplication;

/**
 * The app's stored values: the market comment reward and its scene, and the device's oaid.
 */
public class SPUtils {
    /**
     * How long the user must stay in the store before the comment counts.
     */
    private static final long MARKET_COMMENT_MIN_MILLIS = 10 * 1000L;
    private static SPUtils instance;
    /**
     * The instance holds no state of its own; synchronized only guards creating the single object,
     * while all data lives in the preferences file.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public boolean getMarketCommented() {
        return sp().getBoolean("marketCommented", false);
    }

    public void setMarketCommented(boolean marketCommented) {
        sp().edit().putBoolean("marketCommented", marketCommented).apply();
    }

    public void setMarketCommentTime(long time) {
        sp().edit().putLong("marketCommentTime", time).apply();
    }

    /**
     * Whether the user has stayed in the store long enough since the stored time.
     */
    public boolean getMarketCommentTime() {
        // Example: a time stored at 1,000,000 ms with now at 1,012,000 gives 12,000 >= 10,000, so
        // true; at 1,005,000 it is false. A stored 0, the default when unset, is always false.
        long time = sp().getLong("marketCommentTime", 0);
        return time > 0 && System.currentTimeMillis() - time >= MARKET_COMMENT_MIN_MILLIS;
    }

    public int getMarketCommentBenefit() {
        return sp().getInt("marketCommentBenefit", 0);
    }

    /**
     * The value is stored as given, with no range check.
     */
    public void setMarketCommentBenefit(int hours) {
        sp().edit().putInt("marketCommentBenefit", hours).apply();
    }

    public long getAdSceneConfigId() {
        return sp().getLong("adSceneConfigId", 0);
    }

    public void setAdSceneConfigId(long id) {
        sp().edit().putLong("adSceneConfigId", id).apply();
    }

    public boolean getMarketCommentShowing() {
        return sp().getBoolean("marketCommentShowing", false);
    }

    public void setMarketCommentShowing(boolean showing) {
        sp().edit().putBoolean("marketCommentShowing", showing).apply();
    }

    public int getVipDialogStatus() {
        return sp().getInt("vipDialogStatus", 0);
    }

    public void setVipDialogStatus(int status) {
        sp().edit().putInt("vipDialogStatus", status).apply();
    }

    public String getOaid() {
        return sp().getString("oaid", "");
    }
}
