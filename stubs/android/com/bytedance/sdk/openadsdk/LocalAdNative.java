// Stand-in for the Pangle ad SDK (plain, no network): every load with a code id succeeds at once.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

class LocalAdNative implements TTAdNative {

    static final String TAG = "TTAdSdk";
    private static final int ERROR_CODE_ID_EMPTY = 40006;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final String codeId = adSlot.getCodeId();
        Log.i(TAG, "load reward " + codeId);
        if (TextUtils.isEmpty(codeId)) {
            listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
            return;
        }
        MediationAdSlot reward = adSlot.getMediationAdSlot();
        final TTRewardVideoAd ad = reward == null ? new TTRewardVideoAd(codeId, "", 0)
                : new TTRewardVideoAd(codeId, reward.getRewardName(), reward.getRewardAmount());
        // Success comes only through the main looper and never fails for a non-empty code id. The
        // real SDK fetches ads over the network and can report errors.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final String codeId = adSlot.getCodeId();
        Log.i(TAG, "load fullscreen " + codeId);
        if (TextUtils.isEmpty(codeId)) {
            listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
            return;
        }
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd(codeId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }
}
