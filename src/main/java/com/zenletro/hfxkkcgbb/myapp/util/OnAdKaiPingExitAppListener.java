package com.zenletro.hfxkkcgbb.myapp.util;

/**
 * Told when the exit ad has closed.
 */
public interface OnAdKaiPingExitAppListener {
    void onAdClose();
}
