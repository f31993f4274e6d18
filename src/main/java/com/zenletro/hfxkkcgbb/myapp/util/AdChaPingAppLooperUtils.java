package com.zenletro.hfxkkcgbb.myapp.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's interstitial looper: runs the show task once every period until destroyAD.
 */
public class AdChaPingAppLooperUtils {
    private static AdChaPingAppLooperUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDestroyListener onDestroyListener;

    public interface OnDestroyListener {
        void onDestroy();
    }

    public static synchronized AdChaPingAppLooperUtils getInstance(OnDestroyListener onDestroyListener) {
        if (instance == null) {
            instance = new AdChaPingAppLooperUtils();
        }
        instance.onDestroyListener = onDestroyListener;
        return instance;
    }

    void loop(Runnable showTask, long periodMillis) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTask.run();
                handler.postDelayed(this, periodMillis);
            }
        }, periodMillis);
    }

    /**
     * Stops the looper: no more interstitials until it is started again.
     */
    public void destroyAD() {
        handler.removeCallbacksAndMessages(null);
        onDestroyListener.onDestroy();
    }
}
