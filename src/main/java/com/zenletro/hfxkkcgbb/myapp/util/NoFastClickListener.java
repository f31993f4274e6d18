package com.zenletro.hfxkkcgbb.myapp.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the last one it took.
 */
public abstract class NoFastClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick();
        }
    }

    protected abstract void onSingleClick();
}
