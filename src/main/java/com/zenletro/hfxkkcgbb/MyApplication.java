/*
 * Holds process-wide state for the app and starts the libraries it uses. onCreate sets the static
 * instance, restores a saved login from MMKV, builds the common HTTP headers (adding the token
 * when a login was restored), and then sets up EasyHttp and the WX API. getADConfigInfo and
 * getIsDelay send POST requests whose callbacks forward results to the caller's listener;
 * getADConfigInfo also copies the ad settings into public fields that other code reads.
 * initInsertAD and initOpenADExit both go through loadFullScreenAd, which shows a full-screen
 * video ad once it is cached. getInstance returns null and getContext throws before onCreate has
 * run.
 */
package com.zenletro.hfxkkcgbb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.zenletro.hfxkkcgbb.marketUtil.IsDelayEntity;
import com.zenletro.hfxkkcgbb.myapp.custom.ExSimpleCallBack;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.ADConfigInfoEntity;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.WXLoginEntity;
import com.zenletro.hfxkkcgbb.myapp.setting.Interface;
import com.zenletro.hfxkkcgbb.myapp.util.OnAdKaiPingExitAppListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Set in onCreate. Until then getInstance returns null, and getContext throws a
     * NullPointerException.
     */
    private static MyApplication instance;
    public static String umeng_App_Key = "umeng_app_key";
    public static String AD_App_id = "ad_app_id";
    private static final String WX_APP_ID = "wx_app_id";

    /**
     * Shared mutable lists returned directly by their getters, so callers add and remove entries
     * themselves.
     */
    private final List<Activity> allActivityList = new ArrayList<>();
    private final List<View> allRootViewList = new ArrayList<>();
    private IWXAPI iwxapi;
    private HttpHeaders easyhttpHeaders;
    private WXLoginEntity wxLoginEntity;
    /**
     * Plain flags with no persistence here. isLogin is set in onCreate only when a saved login
     * exists; the others start false and change only through their setters.
     */
    private boolean isVip, isLogin, isAPPRunning, isPaying;
    private String token, fromActivity;
    public String dialogType;
    public String bd_id = "bd_id";

    // 广告配置，由 getADConfigInfo 填写
    public boolean ad_boo_insert, ad_boo_draw, ad_boo_exit, ad_boo_reward;
    /**
     * These hold null and popupTimes_draw holds 0 until a getADConfigInfo request succeeds.
     */
    public String showAdIdInsert, showAdIdDraw, showAdIdExit, showAdIdReward;
    public int popupTimes_draw;

    /**
     * Callback for getADConfigInfo. It is called once, with either the parsed entity or the
     * request error.
     */
    public interface OnHttpListener {
        void onSuccess(ADConfigInfoEntity adConfigInfoEntity);

        void onError(Throwable throwable);
    }

    public interface OnADListener {
        void onSuccess(IsDelayEntity isDelayEntity);

        void onError(Throwable throwable);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MMKV must be initialised before defaultMMKV is read below.
        MMKV.initialize(this);
        Utils.init(this);
        easyhttpHeaders = new HttpHeaders();
        // Built before EasyHttp is set up, so the restored token, when present, is part of the
        // common headers that addCommonHeaders receives.
        easyhttpHeaders.put("Content-Type", "application/json");
        // 恢复会员中心保存的登录
        String loginInfo = MMKV.defaultMMKV().getString("loginInfo", null);
        if (!TextUtils.isEmpty(loginInfo)) {
            wxLoginEntity = new Gson().fromJson(loginInfo, WXLoginEntity.class);
            isLogin = true;
            token = wxLoginEntity.getData().getToken();
            easyhttpHeaders.put("token", token);
        }
        EasyHttp.init(this);
        // The base URL comes from R.string.base_url, and the request paths in this class are
        // relative to it.
        EasyHttp.getInstance().setBaseUrl(getString(R.string.base_url)).addCommonHeaders(easyhttpHeaders);
        // The same WX_APP_ID is used to create the API object and to register the app.
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
    }

    /**
     * Sends the package name, the channel name and the device id as JSON. owner is passed to
     * bindLife.
     */
    public void getADConfigInfo(Context context, LifecycleOwner owner, OnHttpListener listener) {
        EasyHttp.post("/renren-api/api/getADConfigInfo")
                .bindLife(owner)
                .json(Interface.getADConfigInfo.packageName, getPackageName())
                .json(Interface.getADConfigInfo.agentId, com.zenletro.hfxkkcgbb.myapp.util.Utils.getChannelName())
                .json(Interface.getADConfigInfo.deviceId, DeviceUtils.getUniqueDeviceId())
                .execute(new ExSimpleCallBack<ADConfigInfoEntity>(context) {
                    @Override
                    public void onError(ApiException e) {
                        // The error is logged and forwarded; the ad fields keep their previous
                        // values.
                        Log.i("Lin", "getADConfigInfo onError: " + e.getMessage());
                        listener.onError(e);
                    }

                    @Override
                    public void onSuccess(ADConfigInfoEntity entity) {
                        // Copies nine values from the response into the public ad fields before
                        // the listener runs. A listener can therefore read the fields as soon as
                        // it is called.
                        ADConfigInfoEntity.DataBean data = entity.getData();
                        ad_boo_insert = data.isInsertOpen();
                        showAdIdInsert = data.getInsertAdId();
                        ad_boo_draw = data.isDrawOpen();
                        showAdIdDraw = data.getDrawAdId();
                        popupTimes_draw = data.getDrawSeconds();
                        ad_boo_exit = data.isExitOpen();
                        showAdIdExit = data.getExitAdId();
                        ad_boo_reward = data.isRewardOpen();
                        showAdIdReward = data.getRewardAdId();
                        listener.onSuccess(entity);
                    }
                });
    }

    public void getIsDelay(Context context, OnADListener listener) {
        // bindLife gets the context when it is a LifecycleOwner and null otherwise.
        EasyHttp.post("/renren-api/api/isDelay")
                .bindLife(context instanceof LifecycleOwner ? (LifecycleOwner) context : null)
                .json(Interface.isDelay.deviceId, DeviceUtils.getUniqueDeviceId())
                .execute(new ExSimpleCallBack<IsDelayEntity>(context) {
                    @Override
                    public void onError(ApiException e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onSuccess(IsDelayEntity isDelayEntity) {
                        listener.onSuccess(isDelayEntity);
                    }
                });
    }

    /**
     * Loads the interstitial adId and shows it on the activity once it is cached.
     */
    public void initInsertAD(String adId, Activity activity, View rootView, int type) {
        // Passes no close listener, so nothing runs after the ad closes or fails to load.
        loadFullScreenAd(adId, activity, null);
    }

    /**
     * The exit ad: listener.onAdClose runs when the ad closes, or at once when it cannot load.
     */
    public void initOpenADExit(String adId, Activity activity, View rootView, OnAdKaiPingExitAppListener listener) {
        // listener.onAdClose runs on a load error or when the ad closes, so the caller can
        // continue after the ad either way.
        loadFullScreenAd(adId, activity, listener);
    }

    private void loadFullScreenAd(String adId, Activity activity, OnAdKaiPingExitAppListener closeListener) {
        // The slot asks for the ad code id in vertical orientation. The ad native object is
        // created from the activity that will show the ad.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId).setOrientation(TTAdConstant.VERTICAL).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("ad_gromore", "fullscreen load fail: " + code + ", " + message);
                // On a load failure, calling the close listener lets a caller that is waiting for
                // the ad to close go on.
                if (closeListener != null) {
                    closeListener.onAdClose();
                }
            }

            // Nothing is shown on load; showing waits for the cached callback that carries the ad.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The interaction listener is attached before showFullScreenVideoAd, so the close
                // event reaches closeListener.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        if (closeListener != null) {
                            closeListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    public List<Activity> getAllActivityList() {
        return allActivityList;
    }

    public List<View> getAllRootViewList() {
        return allRootViewList;
    }

    public void setAPPRunning(boolean APPRunning) {
        isAPPRunning = APPRunning;
    }

    public boolean isAPPRunning() {
        return isAPPRunning;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Changes only this field.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public WXLoginEntity getWxLoginEntity() {
        return wxLoginEntity;
    }

    public void setWxLoginEntity(WXLoginEntity wxLoginEntity) {
        this.wxLoginEntity = wxLoginEntity;
    }

    public HttpHeaders getEasyhttpHeaders() {
        return easyhttpHeaders;
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    public String getWX_APP_ID() {
        return WX_APP_ID;
    }

    public void setFromActivity(String fromActivity) {
        this.fromActivity = fromActivity;
    }

    public String getFromActivity() {
        return fromActivity;
    }

    public void setPaying(boolean paying) {
        isPaying = paying;
    }

    public String getmPayUrl() {
        // The pay page URL is R.string.base_url followed by the fixed path.
        return getString(R.string.base_url) + "/renren-api/agreement/pay.html";
    }
}
