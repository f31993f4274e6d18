package com.zenletro.hfxkkcgbb.marketUtil;

/**
 * The isDelay answer: true while the device's comment reward holds.
 */
public class IsDelayEntity {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
