/*
 * Runs the sketch screen. A card view stacks the drawing layers, and each press of the pen or
 * shape tool adds a new MyDrawView3 layer on top; tool settings, palette clicks and size bars
 * apply to whichever layer is topmost. Sticker views from the material panel and a background
 * bitmap from the picture panel join the same stack, undo and redo walk that stack, and saving
 * renders it to a PNG in app storage. The material catalogue comes from the server, and its two
 * panels are built only after it answers. Alongside this run the ad settings, a timed
 * interstitial, reward videos that unlock VIP categories, and a market-comment reward flow.
 */
package com.zenletro.hfxkkcgbb.myapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;
import com.zenletro.hfxkkcgbb.MyApplication;
import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.databinding.AcDrawBinding;
import com.zenletro.hfxkkcgbb.databinding.DialogShowDrawLineBinding;
import com.zenletro.hfxkkcgbb.databinding.DialogShowDrawMaterialBinding;
import com.zenletro.hfxkkcgbb.databinding.DialogShowDrawPictureBinding;
import com.zenletro.hfxkkcgbb.databinding.DialogShowDrawShapeBinding;
import com.zenletro.hfxkkcgbb.databinding.PopPersonInfoBinding;
import com.zenletro.hfxkkcgbb.marketUtil.BaseResult;
import com.zenletro.hfxkkcgbb.marketUtil.HttpUtils;
import com.zenletro.hfxkkcgbb.marketUtil.IsDelayEntity;
import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentActivity;
import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentAdConfigEvent;
import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentEvent;
import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentRemoveAdEvent;
import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentUtils;
import com.zenletro.hfxkkcgbb.myapp.adapter.ColorCheckBRCAdapter;
import com.zenletro.hfxkkcgbb.myapp.bean.MaterialBean;
import com.zenletro.hfxkkcgbb.myapp.custom.ExSimpleCallBack;
import com.zenletro.hfxkkcgbb.myapp.custom.SwitchButton;
import com.zenvonia.sketchpad.myapp.custom.draw.AnimationDrawView;
import com.zenvonia.sketchpad.myapp.custom.draw.MyDrawView;
import com.zenvonia.sketchpad.myapp.custom.draw.MyDrawView3;
import com.zenletro.hfxkkcgbb.myapp.dialog.ColorPickerDialog;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogAddName;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowDrawLine;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowDrawMaterial;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowDrawPicture;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowDrawShape;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowReward;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowVip;
import com.zenletro.hfxkkcgbb.myapp.dialog.MyDialog;
import com.zenletro.hfxkkcgbb.myapp.entity.MaterialEntity;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.ADConfigInfoEntity;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.VipEntity;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.WXLoginEntity;
import com.zenletro.hfxkkcgbb.myapp.pop.PopPersonInfo;
import com.zenletro.hfxkkcgbb.myapp.setting.Interface;
import com.zenletro.hfxkkcgbb.myapp.util.AdAppLooperUtils;
import com.zenletro.hfxkkcgbb.myapp.util.AdChaPingAppLooperUtils;
import com.zenletro.hfxkkcgbb.myapp.util.GsonUtils;
import com.zenletro.hfxkkcgbb.myapp.util.MarkDownUtil;
import com.zenletro.hfxkkcgbb.myapp.util.NoFastClickListener;
import com.zenletro.hfxkkcgbb.myapp.util.OAIDHelper;
import com.zenletro.hfxkkcgbb.myapp.util.OnAdKaiPingExitAppListener;
import com.zenletro.hfxkkcgbb.myapp.util.SPUtils;
import com.zenletro.hfxkkcgbb.myapp.util.StatusBarUtil;
import com.zenletro.hfxkkcgbb.myapp.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Four parallel arrays share one index per tool button: 0 pen, 1 shape, 2 eraser, 3 picture, 4
     * material, 5 zoom. initview fills them all and chooseFun walks them by that index, so a new
     * button needs an entry at the same index in each array.
     */
    private int viewID[] = new int[6];
    private int icon_select[] = new int[6];
    private int icon_default[] = new int[6];
    private ImageView views[] = new ImageView[6];
    private ImageView btnShape;
    private ImageView btnEraser;
    private ImageView btnPen;
    private ImageView btnPicture;
    private ImageView btnMaterial;
    private ImageView btnZoom;
    private MyDrawView3 drawView;
    /**
     * Drawing layers created by this screen, in creation order. initview puts the first one into
     * cardView, and each pen or shape press appends another; undo, redo, delete and save read
     * cardView's children rather than this list.
     */
    private ArrayList<MyDrawView3> drawViewList;
    private ViewPager viewPager;
    private ViewPagerAdapter vpAdapter;
    private MaterialTypeAdapter materialTypeAdapter;
    private MaterialAdapter materialAdapter;
    private MaterialTypeAdapter pictureTypeAdapter;
    /**
     * Category lists of the two catalogue models, filled by getMaterialTypeList. In each bean, the
     * click flag marks the selected tab of its panel, and the can_use flag records whether that
     * whole category has been unlocked for VIP items.
     */
    private ArrayList<MaterialBean> materialBeans_material, materialBeans_picture;
    /**
     * Set to "material" or "picture" by the last panel button pressed. The unlock paths call
     * equals on it and treat any value other than "material" as the picture panel, so they rely on
     * a panel button having been pressed first.
     */
    private String showMaterialType;
    /**
     * Index of the selected category tab in each panel, kept current by tab clicks and page
     * swipes. An unlock marks the category at this index; e.g. after the material panel is swiped
     * to page 2, a reward unlocks materialBeans_material.get(2).
     */
    private int material_type_pos;
    private int picture_type_pos;
    private IWXAPI api;
    private boolean isAgree;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Becomes true the first time closing the VIP dialog opens the reward dialog. Nothing in this
     * class sets it back to false, so that offer appears at most once per activity instance.
     */
    private boolean showRewardDialog;
    /**
     * Set in onCreate and returned by getInstance, so callers get the most recently created
     * instance, or null before any onCreate has run.
     */
    private static DrawActivity drawActivity;
    Dialog myDialog;
    private int material_code;
    /**
     * Model ids taken from the catalogue reply; each getMaterial request sends one of them
     * together with a category id.
     */
    private long moduleId_material, moduleId_picture;
    /**
     * Read by marketCommentCallback, which acts only while this is true and resets it first, so
     * each time it is set yields at most one reward check.
     */
    public boolean isJumpMarketComment;


    /**
     * Resets all six tool icons to their default drawable and swaps in the selected drawable for
     * index i; e.g. chooseFun(2) leaves only the eraser icon highlighted. An i outside 0 to 5
     * leaves every icon at its default. Index 5 looks unchanged because its select and default
     * icons are the same drawable.
     */
    @SuppressLint("UseCompatLoadingDrawables")
    private void chooseFun(int i) {
        for (int j = 0; j < viewID.length; j++) {
            views[j].setImageDrawable(getDrawable(icon_default[j]));
            if (i == j)
                views[i].setImageDrawable(getDrawable(icon_select[i]));
        }
    }

    public void initPaintKind() {

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrawActivity.class));
    }

    AcDrawBinding binding;
    Activity activity;
    DialogShowDrawLine dialogShowDrawLine;
    DialogShowDrawShape dialogShowDrawShape;

    DialogShowDrawMaterial dialogShowDrawMaterial;
    DialogShowDrawPicture dialogShowDrawPicture;
    DialogShowVip.Builder dialogShowVipbuilder;
    DialogShowVip dialogShowVip;
    private ImageView dialog_img_close;
    private TextView tv_go_to_vip;
    private TextView tv_save_dialog;
    private TextView tv_cancel_dialog;
    private EditText et_name_dialog;
    private TextView tv_unlock_use;
    private ImageView tv_go_to_reward;
    DialogShowReward.Builder dialogShowRewardbuilder;
    DialogShowReward dialogShowReward;

    public static DrawActivity getInstance() {
        return drawActivity;
    }

    /**
     * The order of steps matters. The binding must exist before initview looks up its views, and
     * initview must run before initAD touches tv_unlock_use. The EventBus registration made here
     * is undone in onDestroy. The activity and its root view are also added to MyApplication's
     * shared lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ac_draw);
        StatusBarUtil.setImmersiveStatusBar(DrawActivity.this, true);
        StatusBarUtil.setStatusBarColor(DrawActivity.this, Color.TRANSPARENT);
        activity = this;
        drawActivity = this;
        mmkv = MMKV.defaultMMKV();
        MyApplication.getInstance().getAllActivityList().add(this);
        MyApplication.getInstance().getAllRootViewList().add(binding.rootView);
        //是否同意协议
        isAgree = mmkv.getBoolean("agreement", false);
        // initview runs before the ad config request answers, so it sees the ad flags from before
        // this fetch; initAD applies the reward ad id and the unlock button's visibility again.
        initview();
        // Starts the analytics SDK with the app key and with the channel string read from this
        // activity's manifest metadata.
        UMConfigure.init(MyApplication.getContext(),
                MyApplication.umeng_App_Key,
                Utils.getAppMetaData(DrawActivity.this, "UMENG_CHANNEL"),
                UMConfigure.DEVICE_TYPE_PHONE, "");

        // Both outcomes call initAD, so the ad setup still runs when the config request fails,
        // using whatever ad flags and ids MyApplication already holds.
        MyApplication.getInstance().getADConfigInfo(this, this, new MyApplication.OnHttpListener() {
            @Override
            public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                initAD();
            }

            @Override
            public void onError(Throwable throwable) {
                initAD();
            }

        });
        EventBus.getDefault().register(this);
        MarketCommentUtils.getInstance().marketCommentLooperTask(this);
    }

    /**
     * Applies the ad config. It refreshes the reward ad id and the unlock button, shows a single
     * interstitial if enabled, and, when the draw-screen flag is on, starts a repeating
     * interstitial on the activity's Timer.
     */
    private void initAD() {
        mMediaId = MyApplication.getInstance().showAdIdReward;
        tv_unlock_use.setVisibility(MyApplication.getInstance().ad_boo_reward ? View.VISIBLE : View.GONE);
        if (MyApplication.getInstance().ad_boo_insert) {
            MyApplication.getInstance().initInsertAD(MyApplication.getInstance().showAdIdInsert, DrawActivity.this, binding.rootView, 0);
        }
        //画板循环弹插屏
        if (MyApplication.getInstance().ad_boo_draw) {
            // Converts a count in seconds to a period in milliseconds: popupTimes_draw 30 gives
            // 30000 ms, and the first run comes 500 ms after scheduling. Timer.schedule rejects a
            // period of zero or less, so this count must be at least 1.
            int times = MyApplication.getInstance().popupTimes_draw * 1000;
            // The task runs on the Timer's own thread, not the main thread, once per period until
            // onDestroy cancels the timer. It takes entry 0 of the running-task list, so it
            // expects that list to be non-empty.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.RunningTaskInfo cinfo = am.getRunningTasks(1).get(0);
                    ComponentName cname = cinfo.topActivity;
                    Log.e("current", "pkg:" + cname.getPackageName());
                    Log.e("currentclass", "cls:" + cname.getClassName());
                    // The comparison is against this class's own name. ad_boo_draw is read again
                    // on each run, so turning it off later stops the ads without cancelling the timer.
                    if (cname.getClassName().equals(DrawActivity.class.getName()) && MyApplication.getInstance().ad_boo_draw) {
                        MyApplication.getInstance().initInsertAD(MyApplication.getInstance().showAdIdDraw, DrawActivity.this, binding.rootView, 0);
                    }
                }
            }, 500, times);

        }
        AdAppLooperUtils.getInstance(this).showInsertAd();
    }

    /**
     * Back presses are consumed and routed to exitAppAd instead of finishing the activity. Every
     * other key returns false without calling the superclass method, so this method adds no
     * default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitAppAd();
            return true;
        }
        return false;
    }

    /**
     * With the exit ad enabled, the launcher opens only from the ad's close callback, so the user
     * stays on this screen until the ad is dismissed. With it disabled, the launcher opens at
     * once. Neither path finishes this activity.
     */
    private void exitAppAd() {
        Log.e("exit_app_ad", "ad_show " + MyApplication.getInstance().ad_boo_exit + " , ad_id " + MyApplication.getInstance().showAdIdExit);
        if (MyApplication.getInstance().ad_boo_exit) {
            OnAdKaiPingExitAppListener mListener = new OnAdKaiPingExitAppListener() {
                @Override
                public void onAdClose() {
                    backToDesktop();
                }
            };
            MyApplication.getInstance().initOpenADExit(MyApplication.getInstance().showAdIdExit, this, binding.rootView, mListener);
        } else {
            backToDesktop();
        }
    }

    /**
     * Opens the home launcher as a new task. This moves the app to the background without
     * finishing the activity, so its timer keeps running, and the timer's top-activity check
     * decides whether an interstitial fires.
     */
    public void backToDesktop() {
        //实例化Intent
        Intent intent = new Intent();
        //设置Intent action属性 ACTION_MAIN为系统的主界面
        intent.setAction(Intent.ACTION_MAIN);
        //设置Intent category属性 之所以为 CATEGORY_HOME为系统启动器的
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //跳转Intent
        startActivity(intent);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rechecks the delay state. A false reply clears the stored comment reward; a
        // stored reward posts "closeAD". The comment callback runs after that reply, so a reply
        // from before a new reward was saved cannot clear it.
        MyApplication.getInstance().getIsDelay(this, new MyApplication.OnADListener() {
            @Override
            public void onSuccess(IsDelayEntity isDelayEntity) {
                if (!isDelayEntity.getData()) {
                    SPUtils.getInstance().setMarketCommented(false);
                }
                if (SPUtils.getInstance().getMarketCommented()) {
                    // 已经获取了好评奖励
                    LiveEventBus.get("closeAD").post("");
                }
                marketCommentCallback();
            }

            @Override
            public void onError(Throwable throwable) {
                marketCommentCallback();
            }

        });
        ((MyApplication) getApplication()).setAPPRunning(true);
    }

    @Override
    protected void onPause() {
        // Clears the running flag that onResume sets, so MyApplication sees the app as not running
        // while this screen is paused.
        super.onPause();
        ((MyApplication) getApplication()).setAPPRunning(false);
    }

    private ArrayList<DrawableSticker> removedStickers = new ArrayList<>();
    /**
     * History stacks keyed by sticker view; the delete button empties the stack of each sticker
     * view it clears.
     */
    private HashMap<StickerView, Stack<DrawableSticker>> stickerHistory = new HashMap<>();

    /**
     * Wires the toolbar, adds the first drawing layer, and builds every dialog except the two
     * catalogue panels, which getMaterialTypeList builds once the server answers.
     */
    private void initview() {
        mMediaId = MyApplication.getInstance().showAdIdReward;
        //设置按钮点击事件
        binding.ibtnRevoke.setOnClickListener(this);
        binding.ibtnRestore.setOnClickListener(this);
        binding.ibMore.setOnClickListener(this);
        binding.ibtnDelete.setOnClickListener(this);
        // This first layer lands above the layout's own draw_view. It is therefore the topmost
        // layer when popDrawLineInit and popDrawShapeInit run below, and it receives their default
        // brush, type and fill settings.
        drawViewList = new ArrayList<>();
        drawViewList.add(new MyDrawView3(this));
        binding.cardView.addView(drawViewList.get(0));
        drawView = binding.drawView;
        // Each button's id goes into viewID at its tool index, and the button itself goes into
        // views at the same index below; onClick later dispatches on these ids.
        viewID[0] = R.id.btn_draw_line;
        btnPen = findViewById(viewID[0]);
        btnPen.setOnClickListener(this);

        viewID[1] = R.id.btn_draw_shape;
        btnShape = findViewById(viewID[1]);
        btnShape.setOnClickListener(this);

        viewID[2] = R.id.btn_eraser;
        btnEraser = findViewById(viewID[2]);
        btnEraser.setOnClickListener(this);

        viewID[3] = R.id.btn_picture;
        btnPicture = findViewById(viewID[3]);
        btnPicture.setOnClickListener(this);

        viewID[4] = R.id.btn_material;
        btnMaterial = findViewById(viewID[4]);
        btnMaterial.setOnClickListener(this);

        viewID[5] = R.id.btn_zoom;
        btnZoom = findViewById(viewID[5]);
        btnZoom.setOnClickListener(this);

        views[0] = btnPen;
        views[1] = btnShape;
        views[2] = btnEraser;
        views[3] = btnPicture;
        views[4] = btnMaterial;
        views[5] = btnZoom;


        //初始化默认的点击view的属性
        icon_default[0] = R.mipmap.img_draw_line;
        icon_default[1] = R.mipmap.img_draw_shape;
        icon_default[2] = R.mipmap.img_eraser;
        icon_default[3] = R.mipmap.img_picture;
        icon_default[4] = R.mipmap.img_material;
        icon_default[5] = R.mipmap.img_zoom;


        //初始化点击后状态的属性view
        icon_select[0] = R.mipmap.img_draw_line_select;
        icon_select[1] = R.mipmap.img_draw_shape_select;
        icon_select[2] = R.mipmap.img_eraser_select;
        icon_select[3] = R.mipmap.img_picture_select;
        icon_select[4] = R.mipmap.img_material_select;
        // The zoom entry reuses its default drawable, so selecting zoom shows no highlight.
        icon_select[5] = R.mipmap.img_zoom;

        // Both observers are bound to this activity's lifecycle. saveDraw posts on "savePic" after
        // writing the PNG, and this observer turns that post into the success toast; a post on
        // "reflashVip" re-runs getVipTime.
        LiveEventBus.get("savePic", String.class).observe(DrawActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.showToast(DrawActivity.this, "保存成功");
            }
        });
        LiveEventBus.get("reflashVip", String.class).observe(DrawActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String str_code) {
                // 刷新vip状态
                getVipTime();
            }

        });

        // Each press clears the name field before showing the naming dialog, so an old name is
        // never offered again. The dialog's save button, wired in dialoginit, performs the actual
        // save.
        binding.ibSave.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                et_name_dialog.getText().clear();
                dialogAddName.show();
            }

        });

        binding.ibFile.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                WorksActivity.start(DrawActivity.this);
            }
        });

        // dialoginit must run before the save button can be pressed, because that click handler
        // uses et_name_dialog and dialogAddName. The line and shape dialogs call topDrawView, so
        // they depend on the layer added above. getMaterialTypeList returns before its reply
        // arrives.
        dialoginit();
        // 初始化画笔种类
        initPaintKind();
        popDrawLineInit();
        popDrawShapeInit();
        getMaterialTypeList();
        dialogRewardInit();
        dialogVipInit();

    }

    /**
     * Asks the server whether the user is a member. On success it stores the flag in MyApplication
     * and refetches the ad config with empty callbacks, so only the state that request updates
     * changes. On error codes 10020 or 10021 it refreshes the token and, after a non-empty refresh
     * reply, installs the new token and calls itself again. Other errors are only logged.
     */
    private void getVipTime() {
        ((PostRequest) EasyHttp.post("/renren-api/api/vipInfo")
                .bindLife(this))
                .execute(new ExSimpleCallBack<VipEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("Lin", "getVipTime onError: " + e.getMessage());
                        // The refresh request sends the package name and the stored login's user
                        // id, so it needs a logged-in user in MyApplication.
                        if (e.getCode() == 10020 || e.getCode() == 10021) {
                            // token过期
                            ((PostRequest) EasyHttp.post("/renren-api/api/refreshToken")
                                    .json(Interface.reflashToken.packageName, getPackageName())
                                    .json(Interface.reflashToken.userId, MyApplication.getInstance().getWxLoginEntity().getData().getId()))
                                    .execute(new SimpleCallBack<String>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            Log.i("Lin", "reflashToken onError: " + e.getMessage());
                                        }

                                        @Override
                                        public void onSuccess(String s) {
                                            Log.i("Lin", "reflashToken onSuccess: " + new Gson().toJson(s));
                                            if (!TextUtils.isEmpty(s)) {
                                                // The refresh reply has the same shape as the login
                                                // reply, with the token under its data object.
                                                String token = new Gson().fromJson(s, WXLoginEntity.class).getData().getToken();
                                                HttpHeaders headers = new HttpHeaders();
                                                headers.put("Content-Type", "application/json");
                                                headers.put("token", token);
                                                // Common headers are sent with every later EasyHttp
                                                // request, so both the retried getVipTime and all
                                                // other requests carry the new token.
                                                EasyHttp.getInstance().addCommonHeaders(headers);
                                                getVipTime();
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onSuccess(VipEntity vipEntity) {
                        Log.i("Lin", "getVipTime onSuccess: " + new Gson().toJson(vipEntity));
                        // This is the membership flag that the material and picture gates read
                        // through isVip.
                        MyApplication.getInstance().setVip(vipEntity.getData().isIsMember());
                        MyApplication.getInstance().getADConfigInfo(DrawActivity.this, DrawActivity.this, new MyApplication.OnHttpListener() {
                            @Override
                            public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                        });
                    }
                });
    }

    DialogAddName dialogAddName;
    DialogAddName.Builder dialogAddNamebuilder;

    /**
     * Builds the naming dialog once and keeps handles to its field and buttons; the dialog closes
     * on an outside touch.
     */
    private void dialoginit() {
        dialogAddNamebuilder = new DialogAddName.Builder(this);
        dialogAddName = dialogAddNamebuilder.create();
        dialogAddName.setCanceledOnTouchOutside(true);
        et_name_dialog = dialogAddNamebuilder.getEt_name_dialog();
        tv_cancel_dialog = dialogAddNamebuilder.getTv_cancel_dialog();
        tv_save_dialog = dialogAddNamebuilder.getTv_save_dialog();
        tv_cancel_dialog.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                dialogAddName.dismiss();
            }
        });
        tv_save_dialog.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                // An empty name shows a prompt and leaves the dialog open. Otherwise the dialog
                // closes first, and then saveDraw runs with the typed text.
                if (TextUtils.isEmpty(et_name_dialog.getText().toString())) {
                    ToastUtils.showToast(DrawActivity.this, "请输入作品名称");
                    return;
                }
                dialogAddName.dismiss();
                saveDraw(et_name_dialog.getText().toString());
            }
        });

    }

    /**
     * Loads the catalogue, which holds one entry per model, each with its classification list. The
     * model named 背景 feeds the picture panel and the one named 插画 feeds the material panel; models
     * with other names are ignored.
     */
    private void getMaterialTypeList() {
        ((PostRequest) EasyHttp.post("/renren-api/api/getModelAndClassification")
                .bindLife(this)
                .json(Interface.getModleList.packageName, getPackageName()))
                .execute(new ExSimpleCallBack<MaterialEntity>(DrawActivity.this) {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("Lin", "getADConfigInfo onError: " + e.getMessage());

                    }

                    @Override
                    public void onSuccess(MaterialEntity materialEntity) {
                        Log.i("Lin", "getADConfigInfo onSuccess: " + new Gson().toJson(materialEntity));
                        // The two material dialogs are built only here, after a successful
                        // non-empty reply. Until then dialogShowDrawMaterial and
                        // dialogShowDrawPicture stay null, and their buttons open nothing.
                        if (materialEntity.getData() != null && !materialEntity.getData().isEmpty()) {
                            for (MaterialBean bean : materialEntity.getData()) {
                                if (bean.getModelName().equals("背景")) {
                                    moduleId_picture = bean.getModelId();
                                    materialBeans_picture = bean.getModelClassification();
                                    // The first category of each model starts selected, so each
                                    // matched model needs at least one classification. Both panel
                                    // builders below read both lists, so the reply must contain
                                    // both model names.
                                    materialBeans_picture.get(0).setClick(true);
                                }
                                if (bean.getModelName().equals("插画")) {
                                    moduleId_material = bean.getModelId();
                                    materialBeans_material = bean.getModelClassification();
                                    materialBeans_material.get(0).setClick(true);
                                }
                            }
                            popDrawMaterialInit();
                            popDrawPictureInit();
                        }
                    }
                });
    }

    DialogShowDrawLineBinding popDrawLineBinding;
    /**
     * Names of the last chosen layout in the line and shape dialogs. onClick reads them to give
     * each new layer the same settings, so the strings written here and in the handlers must match
     * the ones onClick compares.
     */
    private String drawLinePen = "brushLayout";
    private String drawLineType = "freeLineLayout";
    private String drawShape = "rectLayout";

    /** The topmost MyDrawView3 in cardView; the layout's own draw_view is always there. */
    private MyDrawView3 topDrawView() {
        // Walks the children from the last one down. E.g. with children draw_view, a layer and a
        // sticker view, it skips the sticker view at index 2 and returns the layer at index 1.
        for (int i = binding.cardView.getChildCount() - 1; ; i--) {
            if (binding.cardView.getChildAt(i) instanceof MyDrawView3) {
                return (MyDrawView3) binding.cardView.getChildAt(i);
            }
        }
    }

    /**
     * Builds the line dialog. Its three pen options and its three line types each act as one
     * choice group: the selected layout gets the draw_click background and the other two get
     * white, and the chosen setting is both remembered and pushed to the top layer.
     */
    private void popDrawLineInit() {
        dialogShowDrawLine = new DialogShowDrawLine(this);
        popDrawLineBinding = dialogShowDrawLine.getShowDrawLineBinding();
        popDrawLineBinding.brushLayout.setBackgroundColor(getColor(R.color.draw_click));
        popDrawLineBinding.markPenLayout.setBackgroundColor(getColor(R.color.white));
        popDrawLineBinding.pencilLayout.setBackgroundColor(getColor(R.color.white));
        // Tool settings always go to the topmost drawing layer of cardView. Every tool button adds
        // a new layer on top, though a sticker view from the material panel may lie above it. The
        // same lookup is repeated in each handler because the top layer changes between clicks.
        MyDrawView3 myDrawView = topDrawView();
        // Defaults for the first layer are brush, size 5, black and free line, matching the
        // options highlighted above and below.
        myDrawView.setBrushSize(5);
        myDrawView.setBrushColor(Color.BLACK);
        popDrawLineBinding.brushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawLinePen = "brushLayout";
                popDrawLineBinding.brushLayout.setBackgroundColor(getColor(R.color.draw_click));
                popDrawLineBinding.markPenLayout.setBackgroundColor(getColor(R.color.white));
                popDrawLineBinding.pencilLayout.setBackgroundColor(getColor(R.color.white));
                MyDrawView3 myDrawView = topDrawView();
                myDrawView.setBrushSize(5);
                myDrawView.setBrushColor(Color.BLACK);
            }
        });
        // The marker differs from the brush only in size, 30 against 5; the pencil keeps size 5
        // and draws in gray.
        popDrawLineBinding.markPenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawLinePen = "markPenLayout";
                popDrawLineBinding.brushLayout.setBackgroundColor(getColor(R.color.white));
                popDrawLineBinding.markPenLayout.setBackgroundColor(getColor(R.color.draw_click));
                popDrawLineBinding.pencilLayout.setBackgroundColor(getColor(R.color.white));
                MyDrawView3 myDrawView = topDrawView();
                myDrawView.setBrushSize(30);
                myDrawView.setBrushColor(Color.BLACK);
            }
        });
        popDrawLineBinding.pencilLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawLinePen = "pencilLayout";
                popDrawLineBinding.brushLayout.setBackgroundColor(getColor(R.color.white));
                popDrawLineBinding.markPenLayout.setBackgroundColor(getColor(R.color.white));
                popDrawLineBinding.pencilLayout.setBackgroundColor(getColor(R.color.draw_click));
                MyDrawView3 myDrawView = topDrawView();
                myDrawView.setBrushSize(5);
                myDrawView.setBrushColor(Color.GRAY);
            }
        });
        // Line types map to draw types: free line to LINE, straight line to STRAIT, arrow to
        // ARROW.
        popDrawLineBinding.freeLineLayout.setBackgroundColor(getColor(R.color.draw_click));
        popDrawLineBinding.straightLineLayout.setBackgroundColor(getColor(R.color.white));
        popDrawLineBinding.arrowLayout.setBackgroundColor(getColor(R.color.white));
        myDrawView.setDrawType(MyDrawView.TypeEnum.LINE);
        popDrawLineBinding.freeLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawLineType = "freeLineLayout";
                popDrawLineBinding.freeLineLayout.setBackgroundColor(getColor(R.color.draw_click));
                popDrawLineBinding.straightLineLayout.setBackgroundColor(getColor(R.color.white));
                popDrawLineBinding.arrowLayout.setBackgroundColor(getColor(R.color.white));
                topDrawView().setDrawType(MyDrawView.TypeEnum.LINE);
            }
        });
        popDrawLineBinding.straightLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawLineType = "straightLineLayout";
                popDrawLineBinding.freeLineLayout.setBackgroundColor(getColor(R.color.white));
                popDrawLineBinding.straightLineLayout.setBackgroundColor(getColor(R.color.draw_click));
                popDrawLineBinding.arrowLayout.setBackgroundColor(getColor(R.color.white));
                topDrawView().setDrawType(MyDrawView.TypeEnum.STRAIT);
            }
        });
        popDrawLineBinding.arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawLineType = "arrowLayout";
                popDrawLineBinding.freeLineLayout.setBackgroundColor(getColor(R.color.white));
                popDrawLineBinding.straightLineLayout.setBackgroundColor(getColor(R.color.white));
                popDrawLineBinding.arrowLayout.setBackgroundColor(getColor(R.color.draw_click));
                topDrawView().setDrawType(MyDrawView.TypeEnum.ARROW);
            }
        });
        // Adds the line dialog's palette and size bar. Passing WATERCOLORPEN, which is not ERASER,
        // makes the bar start at pen_size and set the brush size.
        initBRC();
        initSKB(AnimationDrawView.WATERCOLORPEN);
    }

    DialogShowDrawShapeBinding popDrawShapeBinding;

    /**
     * 初始化Shape窗口
     */
    private void popDrawShapeInit() {
        dialogShowDrawShape = new DialogShowDrawShape(this);
        popDrawShapeBinding = dialogShowDrawShape.getShowDrawShapeBinding();
        // Fill starts off on the first layer. The switch later applies to whichever layer is on
        // top at the moment it changes.
        topDrawView().setIs_fill_shape(false);
        popDrawShapeBinding.switchBtnFill.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                topDrawView().setIs_fill_shape(isChecked);
            }
        });
        //矩形
        popDrawShapeBinding.rectLayout.setBackgroundColor(getColor(R.color.draw_click));
        //椭圆
        popDrawShapeBinding.ovaLayout.setBackgroundColor(getColor(R.color.white));
        //三角形
        popDrawShapeBinding.triangleLayout.setBackgroundColor(getColor(R.color.white));
        // Shapes map to draw types: rectangle to RECTANGLE, oval to CIRCLE, triangle to TRIANGLE.
        // onClick replays drawShape the same way on each new shape layer.
        popDrawShapeBinding.rectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawShape = "rectLayout";
                popDrawShapeBinding.rectLayout.setBackgroundColor(getColor(R.color.draw_click));
                popDrawShapeBinding.ovaLayout.setBackgroundColor(getColor(R.color.white));
                popDrawShapeBinding.triangleLayout.setBackgroundColor(getColor(R.color.white));
                topDrawView().setDrawType(MyDrawView.TypeEnum.RECTANGLE);
            }
        });
        popDrawShapeBinding.ovaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawShape = "ovaLayout";
                popDrawShapeBinding.rectLayout.setBackgroundColor(getColor(R.color.white));
                popDrawShapeBinding.ovaLayout.setBackgroundColor(getColor(R.color.draw_click));
                popDrawShapeBinding.triangleLayout.setBackgroundColor(getColor(R.color.white));
                topDrawView().setDrawType(MyDrawView.TypeEnum.CIRCLE);
            }
        });
        popDrawShapeBinding.triangleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawShape = "triangleLayout";
                popDrawShapeBinding.rectLayout.setBackgroundColor(getColor(R.color.white));
                popDrawShapeBinding.ovaLayout.setBackgroundColor(getColor(R.color.white));
                popDrawShapeBinding.triangleLayout.setBackgroundColor(getColor(R.color.draw_click));
                topDrawView().setDrawType(MyDrawView.TypeEnum.TRIANGLE);
            }
        });
        initBRC2();
        initSKB2(AnimationDrawView.WATERCOLORPEN);
    }

    /**
     * Size bar of the shape dialog, following the same rules as initSKB. The starting progress is
     * set before the listener is attached, so setting it pushes no size to any layer.
     */
    private void initSKB2(int kind) {
        SeekBar skbPen = popDrawShapeBinding.skbPen;
        // The eraser bar stores the size minus 13: eraser_size 28 starts the bar at 15, and
        // initSKBControl adds the 13 back.
        if (kind == AnimationDrawView.ERASER)
            skbPen.setProgress(eraser_size - 13);
        else
            skbPen.setProgress(pen_size);

        skbPen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                initSKBControl(kind, seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Palette of the shape dialog. Slot 0 opens the color picker, and any other slot paints with
     * its stored color. Selection uses item payloads: the old slot is refreshed with 3 and the new
     * one with 2, and clicking the slot already selected does nothing.
     */
    private void initBRC2() {
        mColors = MarkDownUtil.getDrawViewColorsData();
        ColorCheckBRCAdapter adapter = new ColorCheckBRCAdapter(R.layout.item_edit_typeface_brc_color, mColors, 1);
        adapter.setHasStableIds(true);
        // Flexbox lays the swatches out in rows from the start edge and wraps to a new row when
        // one is full.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        popDrawShapeBinding.brc.setLayoutManager(manager);
        popDrawShapeBinding.brc.setAdapter(adapter);
        popDrawShapeBinding.brc.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (position != 0) {//非设置颜色
                    if (position != lastCheckColorPosition2) {//颜色与上次不同
                        topDrawView().setBrushColor(mColors.get(position));
                        adapter.notifyItemChanged(lastCheckColorPosition2, 3);
                        adapter.notifyItemChanged(position, 2);
                        lastCheckColorPosition2 = position;
                    }
                } else {//设置颜色弹窗
                    // A picked color is written into slot 0 and applied to the top layer, and slot
                    // 0 becomes the selection. E.g. with slot 4 selected, slot 0 gets payload 2,
                    // slot 4 gets payload 3, and lastCheckColorPosition2 becomes 0. If slot 0 was
                    // already selected, only slot 0 is refreshed.
                    ColorPickerDialog colorPickerDialog = new ColorPickerDialog(DrawActivity.this);
                    colorPickerDialog.showDialog();
                    colorPickerDialog.setOnColorSelectedListener(new ColorPickerDialog.onColorSelectedListener() {
                        @Override
                        public void onColorSelected(int colorCode) {
                            mColors.set(position, colorCode);
                            topDrawView().setBrushColor(colorCode);
                            adapter.notifyItemChanged(position, 2);
                            if (lastCheckColorPosition2 != position) {
                                adapter.notifyItemChanged(lastCheckColorPosition2, 3);
                                lastCheckColorPosition2 = position;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Size bar of the line dialog. Progress is set before the listener exists, so the initial
     * value touches no layer. After that, every change, whether from the user or from code, goes
     * through initSKBControl.
     */
    private void initSKB(int kind) {
        SeekBar skbPen = popDrawLineBinding.skbPen;
        if (kind == AnimationDrawView.ERASER)
            skbPen.setProgress(eraser_size - 13);
        else
            skbPen.setProgress(pen_size);

        skbPen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                initSKBControl(kind, seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * Turns bar progress into a size and applies it to the current top layer. The result is stored
     * in pen_size or eraser_size, which both dialogs' bars share, though each bar reads them only
     * when it is first set up.
     */
    private void initSKBControl(int kind, SeekBar seekBar) {
        if (kind == AnimationDrawView.ERASER) {
            eraser_size = seekBar.getProgress() + 13;
            topDrawView().setEraserSize(eraser_size);
        } else {
            pen_size = seekBar.getProgress();
            topDrawView().setBrushSize(pen_size);
        }
    }


    private List<Integer> mColors;
    /**
     * The line palette keeps its selection in lastCheckColorPosition and its colors in a list of
     * its own; the shape palette keeps them in lastCheckColorPosition2 and mColors.
     */
    private int lastCheckColorPosition = 0, lastCheckColorPosition2 = 0;
    /**
     * Starting sizes: a pen of 5 puts the pen bar at 5, and an eraser of 28 would put an eraser
     * bar at 15.
     */
    private int pen_size = 5, eraser_size = 28;

    /**
     * Its click rules mirror initBRC2: slot 0 opens the picker, other slots apply their color
     * once, and clicking the selected slot again does nothing.
     */
    private void initBRC() {
        List<Integer> mColors = MarkDownUtil.getDrawViewColorsData();
        ColorCheckBRCAdapter adapter = new ColorCheckBRCAdapter(R.layout.item_edit_typeface_brc_color, mColors, 1);
        adapter.setHasStableIds(true);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        popDrawLineBinding.brc.setLayoutManager(manager);
        popDrawLineBinding.brc.setAdapter(adapter);
        popDrawLineBinding.brc.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (position != 0) {//非设置颜色
                    if (position != lastCheckColorPosition) {//颜色与上次不同
                        topDrawView().setBrushColor(mColors.get(position));
                        adapter.notifyItemChanged(lastCheckColorPosition, 3);
                        adapter.notifyItemChanged(position, 2);
                        lastCheckColorPosition = position;
                    }
                } else {//设置颜色弹窗
                    ColorPickerDialog colorPickerDialog = new ColorPickerDialog(DrawActivity.this);
                    colorPickerDialog.showDialog();
                    colorPickerDialog.setOnColorSelectedListener(new ColorPickerDialog.onColorSelectedListener() {
                        @Override
                        public void onColorSelected(int colorCode) {
                            mColors.set(position, colorCode);
                            topDrawView().setBrushColor(colorCode);
                            adapter.notifyItemChanged(position, 2);
                            if (lastCheckColorPosition != position) {
                                adapter.notifyItemChanged(lastCheckColorPosition, 3);
                                lastCheckColorPosition = position;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 素材窗口的绑定
     */
    DialogShowDrawMaterialBinding popDrawMaterialBinding;
    DialogShowDrawPictureBinding popDrawPictureBinding;

    /**
     * Click callback shared by both view holders; it receives the clicked view and the holder's
     * layout position.
     */
    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

    /**
     * Holder for a category tab. The listener is captured when the holder is created, so the
     * adapter's setOnItemClickListener must run before the list first lays out; holders created
     * earlier keep null and ignore clicks.
     */
    private static class MaterialTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView material_tag_txt;
        private LinearLayout material_tag_image;
        private OnItemClick onItemClick;

        public MaterialTypeViewHolder(View view, OnItemClick onItemClick) {
            super(view);
            this.onItemClick = onItemClick;
            itemView.setOnClickListener(this);
            material_tag_image = view.findViewById(R.id.material_tag_image);
            material_tag_txt = view.findViewById(R.id.material_tag_txt);
        }

        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                onItemClick.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * Tab strip for one panel. setList swaps in the list and redraws every tab; the panels pass
     * the same list back after flipping click flags. The indicator is hidden with INVISIBLE rather
     * than GONE, so it keeps its space and the tabs do not shift.
     */
    private class MaterialTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private ArrayList<MaterialBean> mList;
        private OnItemClick onItemClickListener;

        public MaterialTypeAdapter(Context context, ArrayList<MaterialBean> data) {
            this.mContext = context;
            this.mList = data;
        }

        public void setList(ArrayList<MaterialBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MaterialTypeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_material_type, parent, false), onItemClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MaterialTypeViewHolder) {
                initView((MaterialTypeViewHolder) holder, mList.get(position));
            }
        }

        /**
         * 使用接口方式设置监听
         *
         * @param onItemClickListener
         */
        private void setOnItemClickListener(OnItemClick onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        private void initView(MaterialTypeViewHolder holder, MaterialBean info) {
            if (info == null) {
                return;
            }
            holder.material_tag_txt.setText(info.getClassificationName());
            holder.material_tag_image.setVisibility(View.INVISIBLE);
            if (info.isClick()) {
                holder.material_tag_image.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for a grid item. Like the tab holder, it keeps the listener the adapter had when the
     * holder was created.
     */
    private static class MaterialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView material_image, is_vip_image;

        private OnItemClick onItemClick;


        public MaterialViewHolder(View view, OnItemClick onItemClick) {
            super(view);
            this.onItemClick = onItemClick;
            itemView.setOnClickListener(this);
            material_image = view.findViewById(R.id.img_material);
            is_vip_image = view.findViewById(R.id.img_is_vip);
        }

        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                onItemClick.onItemClick(v, getLayoutPosition());
            }
        }
    }

    private ArrayList<StickerState> removedStickerStates = new ArrayList<>();

    /**
     * Grid of the items in one category. It starts empty and stays empty until its getMaterial
     * reply arrives.
     */
    private class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private ArrayList<MaterialBean> mList;
        private OnItemClick onItemClickListener;

        public MaterialAdapter(Context context, ArrayList<MaterialBean> data) {
            this.mContext = context;
            this.mList = data;
        }

        public void setList(ArrayList<MaterialBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MaterialViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_material, parent, false), onItemClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MaterialViewHolder) {
                initView((MaterialViewHolder) holder, mList.get(position));
            }
        }

        /**
         * 使用接口方式设置监听
         *
         * @param onItemClickListener
         */
        private void setOnItemClickListener(OnItemClick onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Loads the item image and sets the item's own can_use from isVip, which must not be null.
         * The click handlers gate on the category bean's can_use instead, so this item-level flag
         * does not decide access.
         */
        private void initView(MaterialViewHolder holder, MaterialBean info) {
            if (info == null) {
                return;
            }
            Glide.with(mContext).load(info.getUrl()).into(holder.material_image);
            if (info.getIsVip().equals("1")) {
                holder.is_vip_image.setVisibility(View.VISIBLE);
                info.setCan_use(false);
            } else {
                holder.is_vip_image.setVisibility(View.INVISIBLE);
                info.setCan_use(true);
            }
        }
    }

    /**
     * Builds the material panel: a horizontal tab strip and a pager with one page per category,
     * each page a five-column grid filled by its own getMaterial request. Tabs and pages stay in
     * sync both ways through the click flags and material_type_pos.
     */
    @SuppressWarnings("unchecked")
    private void popDrawMaterialInit() {
        dialogShowDrawMaterial = new DialogShowDrawMaterial(this);
        popDrawMaterialBinding = dialogShowDrawMaterial.getShowDrawMaterialBinding();
        popDrawMaterialBinding.materialTypeRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        materialTypeAdapter = new MaterialTypeAdapter(this, materialBeans_material);
        popDrawMaterialBinding.materialTypeRecycler.setAdapter(materialTypeAdapter);
        popDrawMaterialBinding.materialTypeRecycler.setItemAnimator(new DefaultItemAnimator());

        LayoutInflater groupInflate = LayoutInflater.from(this);
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < materialBeans_material.size(); i++) {
            View recyclerLayout = groupInflate.inflate(R.layout.list_item_material_list, null);
            RecyclerView recyclerView = recyclerLayout.findViewById(R.id.material_recycler);
            //创建GridLayoutManager
            GridLayoutManager mGridManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mGridManager);
            // 单元素数组，便于在回调中替换列表
            ArrayList<MaterialBean>[] materialBeans_material_list = new ArrayList[]{new ArrayList<>()};
            MaterialAdapter materialAdapter = new MaterialAdapter(this, materialBeans_material_list[0]);
            recyclerView.setAdapter(materialAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Copy of the loop index for the inner classes; it identifies the category this page
            // belongs to.
            int pos = i;
            materialAdapter.setOnItemClickListener(new OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // The VIP dialog opens only when all three conditions hold: the user is not a
                    // member, the item is flagged "1", and its category has not been unlocked.
                    // E.g. a non-member tapping a flagged item in a locked category sees the
                    // dialog; after a reward unlocks that category, the same tap adds the sticker.
                    boolean isVip = MyApplication.getInstance().isVip();
                    String isMaterialVip = materialBeans_material_list[0].get(position).getIsVip();
                    boolean is_AD = MyApplication.getInstance().ad_boo_reward;
                    boolean is_Tyed = materialBeans_material.get(pos).isCan_use();
                    if (!isVip && isMaterialVip.equals("1") && !is_Tyed) {
                        dialogShowVip.show();
                    } else {
                        // The image is loaded with the application context. Once it is ready, a
                        // new sticker view holding it is added on top of cardView, so layers added
                        // later sit above it. A new MyDrawView3 of type 1 is also appended to
                        // drawViewList without joining the layout. The panel is dismissed right
                        // away, before the image arrives.
                        Glide.with(getApplicationContext()).asDrawable().load(materialBeans_material_list[0].get(position).getUrl()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                StickerView stickerView = new StickerView(DrawActivity.this);
                                stickerView.addSticker(new DrawableSticker(resource));
                                MyDrawView3 myDrawView = new MyDrawView3(DrawActivity.this);
                                myDrawView.setType(1);
                                drawViewList.add(myDrawView);
                                binding.cardView.addView(stickerView);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                        dialogShowDrawMaterial.getPopupWindow().dismiss();
                    }
                }
            });

            ((PostRequest) EasyHttp.post("/renren-api/api/getMaterial")
                    .bindLife(this)
                    .json(Interface.getMaterial.modelId, moduleId_material)
                    .json(Interface.getMaterial.classificationId, materialBeans_material.get(i).getClassificationId()))
                    .execute(new ExSimpleCallBack<MaterialEntity>(DrawActivity.this) {
                        // On failure this page's grid stays empty.
                        @Override
                        public void onError(ApiException e) {
                            Log.i("Lin", "getADConfigInfo onError: " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(MaterialEntity materialEntity) {
                            Log.i("Lin", "getADConfigInfo onSuccess: " + new Gson().toJson(materialEntity));
                            // A non-empty reply replaces the list both in the holder slot, which
                            // the click handler reads, and in the adapter; an empty reply leaves
                            // the page as it was.
                            if (materialEntity.getData() != null && !materialEntity.getData().isEmpty()) {
                                materialBeans_material_list[0] = materialEntity.getData();
                                materialAdapter.setList(materialBeans_material_list[0]);
                            }
                        }
                    });


            views.add(recyclerLayout);
        }
        // There is one page per category, in the same order as the tabs, so a page index and a tab
        // index name the same category. vpAdapter is overwritten when the picture panel is built;
        // each pager keeps its own adapter.
        vpAdapter = new ViewPagerAdapter(views, materialBeans_material, this);
        popDrawMaterialBinding.viewPager.setAdapter(vpAdapter);
        popDrawMaterialBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page makes its tab the only one flagged as clicked.
                material_type_pos = position;
                for (int j = 0; j < materialBeans_material.size(); j++) {
                    materialBeans_material.get(j).setClick(false);
                    if (j == position)
                        materialBeans_material.get(j).setClick(true);
                }
                materialTypeAdapter.setList(materialBeans_material);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        materialTypeAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                material_type_pos = position;
                for (int j = 0; j < materialBeans_material.size(); j++) {
                    materialBeans_material.get(j).setClick(false);
                    if (j == position)
                        materialBeans_material.get(j).setClick(true);
                }
                materialTypeAdapter.setList(materialBeans_material);
                // Moving the pager to a different page fires onPageSelected, which repeats the
                // same flag pass with the same result.
                popDrawMaterialBinding.viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Builds the picture panel with the same tab, page and gate logic as the material panel, but
     * uses the 背景 model's id and lists. A chosen picture becomes a background rather than a
     * sticker.
     */
    @SuppressWarnings("unchecked")
    private void popDrawPictureInit() {
        dialogShowDrawPicture = new DialogShowDrawPicture(this);
        popDrawPictureBinding = dialogShowDrawPicture.getShowDrawPictureBinding();
        popDrawPictureBinding.materialTypeRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        pictureTypeAdapter = new MaterialTypeAdapter(this, materialBeans_picture);
        popDrawPictureBinding.materialTypeRecycler.setAdapter(pictureTypeAdapter);
        popDrawPictureBinding.materialTypeRecycler.setItemAnimator(new DefaultItemAnimator());
        LayoutInflater groupInflate = LayoutInflater.from(this);
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < materialBeans_picture.size(); i++) {
            View recyclerLayout = groupInflate.inflate(R.layout.list_item_material_list, null);
            RecyclerView recyclerView = recyclerLayout.findViewById(R.id.material_recycler);
            //创建GridLayoutManager
            GridLayoutManager mGridManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mGridManager);
            // 单元素数组，便于在回调中替换列表
            ArrayList<MaterialBean>[] materialBeans_picture_list = new ArrayList[]{new ArrayList<>()};
            MaterialAdapter materialAdapter = new MaterialAdapter(this, materialBeans_picture_list[0]);
            recyclerView.setAdapter(materialAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            int pos = i;
            materialAdapter.setOnItemClickListener(new OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    boolean isVip = MyApplication.getInstance().isVip();
                    String isMaterialVip = materialBeans_picture_list[0].get(position).getIsVip();
                    boolean is_AD = MyApplication.getInstance().ad_boo_reward;
                    // is_Tyed reads the flag of category pos, which is the page the tapped item
                    // belongs to.
                    boolean is_Tyed = materialBeans_picture.get(pos).isCan_use();
                    if (!isVip && isMaterialVip.equals("1") && !is_Tyed) {
                        dialogShowVip.show();
                    } else {
                        // The bitmap is loaded under this activity's Glide lifecycle and set as
                        // the background of the first MyDrawView3 child of cardView, the lowest
                        // drawing layer, so it sits beneath every layer and sticker. Unlike the
                        // material panel, this handler leaves the panel open.
                        Glide.with(DrawActivity.this).asBitmap().load(materialBeans_picture_list[0].get(position).getUrl()).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                                for (int i = 0; i < binding.cardView.getChildCount(); i++) {
                                    View childAt = binding.cardView.getChildAt(i);
                                    if (childAt instanceof MyDrawView3) {
                                        childAt.setBackground(bitmapDrawable);
                                        break; // 找到后跳出循环
                                    }
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                    }
                }
            });

            ((PostRequest) EasyHttp.post("/renren-api/api/getMaterial")
                    .bindLife(this)
                    .json(Interface.getMaterial.modelId, moduleId_picture)
                    .json(Interface.getMaterial.classificationId, materialBeans_picture.get(i).getClassificationId()))
                    .execute(new ExSimpleCallBack<MaterialEntity>(DrawActivity.this) {
                        @Override
                        public void onError(ApiException e) {
                            Log.i("Lin", "getADConfigInfo onError: " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(MaterialEntity materialEntity) {
                            Log.i("Lin", "getADConfigInfo onSuccess: " + new Gson().toJson(materialEntity));
                            if (materialEntity.getData() != null && !materialEntity.getData().isEmpty()) {
                                materialBeans_picture_list[0] = materialEntity.getData();
                                materialAdapter.setList(materialBeans_picture_list[0]);
                            }
                        }
                    });

            views.add(recyclerLayout);
        }
        vpAdapter = new ViewPagerAdapter(views, materialBeans_picture, this);
        popDrawPictureBinding.viewPager.setAdapter(vpAdapter);
        popDrawPictureBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                picture_type_pos = position;
                for (int j = 0; j < materialBeans_picture.size(); j++) {
                    materialBeans_picture.get(j).setClick(false);
                    if (j == position)
                        materialBeans_picture.get(j).setClick(true);
                }
                pictureTypeAdapter.setList(materialBeans_picture);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pictureTypeAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                picture_type_pos = position;
                for (int j = 0; j < materialBeans_picture.size(); j++) {
                    materialBeans_picture.get(j).setClick(false);
                    if (j == position)
                        materialBeans_picture.get(j).setClick(true);
                }
                pictureTypeAdapter.setList(materialBeans_picture);
                popDrawPictureBinding.viewPager.setCurrentItem(position);
            }
        });
    }


    /**
     * Pages are views inflated up front and kept in a list. A page removed by destroyItem keeps
     * its grid and adapter, and it is simply added back when instantiated again.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private ArrayList<MaterialBean> materialBeans;
        private static final String SHAREDPREFERENCES_NAME = "first_pref";
        private List<View> views;     //对应的视图
        private Activity activity;

        public ViewPagerAdapter(List<View> views, ArrayList<MaterialBean> materialBeans, Activity activity) {
            this.views = views;
            this.materialBeans = materialBeans;
            this.activity = activity;

        }

        //移除超出缓存范围的页面
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        //返回要滑动的VIew的个数
        @Override
        public int getCount() {
            // Without a view list the pager reports zero pages.
            if (views != null) {
                return views.size();
            } else {
                return 0;
            }
        }

        //这个方法用来实例化页卡
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so the match is by
            // identity.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved or restored.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

    /**
     * Builds the reward dialog, which ignores outside touches; both of its buttons close it first.
     * dialogVipInit later reassigns dialog_img_close, but the listener set here stays on this
     * dialog's close button.
     */
    private void dialogRewardInit() {
        dialogShowRewardbuilder = new DialogShowReward.Builder(this);
        dialogShowReward = dialogShowRewardbuilder.create();
        dialogShowReward.setCanceledOnTouchOutside(false);
        tv_go_to_reward = dialogShowRewardbuilder.getTv_go_to_reward();
        dialog_img_close = dialogShowRewardbuilder.getDialog_img_close();
        dialog_img_close.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                dialogShowReward.dismiss();
            }
        });

        tv_go_to_reward.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                dialogShowReward.dismiss();
                // This reward flow is shared with the VIP dialog's unlock button. After the delay
                // check, a stored comment reward unlocks the current category at once. Otherwise,
                // with reward ads on, a video is loaded and onRewardArrived does the unlock; with
                // reward ads off, the category unlocks at once. If the check fails, nothing is
                // unlocked.
                MyApplication.getInstance().getIsDelay(DrawActivity.this, new MyApplication.OnADListener() {
                    @Override
                    public void onSuccess(IsDelayEntity isDelayEntity) {
                        if (!isDelayEntity.getData()) {
                            SPUtils.getInstance().setMarketCommented(false);
                        }
                        if (SPUtils.getInstance().getMarketCommented()) {
                            // 已经获取了好评奖励
                            if (showMaterialType.equals("material")) {
                                materialBeans_material.get(material_type_pos).setCan_use(true);
                            } else {
                                materialBeans_picture.get(picture_type_pos).setCan_use(true);
                            }
                        } else {
                            if (MyApplication.getInstance().ad_boo_reward) {
                                showLoadingDialog();
                                loadRewardVideoAd();// 加载激励广告
                            } else {
                                if (showMaterialType.equals("material")) {
                                    materialBeans_material.get(material_type_pos).setCan_use(true);
                                } else {
                                    materialBeans_picture.get(picture_type_pos).setCan_use(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                });
            }
        });
    }

    /**
     * Builds the VIP dialog, which ignores outside touches. Closing it offers the reward dialog,
     * but only while reward ads are on and only the first time.
     */
    private void dialogVipInit() {
        dialogShowVipbuilder = new DialogShowVip.Builder(this);
        dialogShowVip = dialogShowVipbuilder.create();
        dialogShowVip.setCanceledOnTouchOutside(false);
        tv_go_to_vip = dialogShowVipbuilder.getTv_go_to_vip();
        tv_unlock_use = dialogShowVipbuilder.getTv_unlock_use();
        dialog_img_close = dialogShowVipbuilder.getDialog_img_close();
        // Visibility is decided here and again in initAD, once the ad config has answered.
        if (!MyApplication.getInstance().ad_boo_reward) {
            tv_unlock_use.setVisibility(View.GONE);
        } else {
            tv_unlock_use.setVisibility(View.VISIBLE);
        }
        dialog_img_close.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                dialogShowVip.dismiss();
                if (MyApplication.getInstance().ad_boo_reward && showRewardDialog == false) {
                    dialogShowReward.show();
                    showRewardDialog = true;
                }
            }
        });
        tv_go_to_vip.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                dialogShowVip.dismiss();
                MemberCenterActivity.start(DrawActivity.this);
            }
        });
        // Runs the same unlock flow as the reward dialog's button: a stored comment reward or
        // disabled reward ads unlock the current category directly, and enabled reward ads go
        // through the video.
        tv_unlock_use.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                dialogShowVip.dismiss();
                MyApplication.getInstance().getIsDelay(DrawActivity.this, new MyApplication.OnADListener() {
                    @Override
                    public void onSuccess(IsDelayEntity isDelayEntity) {
                        if (!isDelayEntity.getData()) {
                            SPUtils.getInstance().setMarketCommented(false);
                        }
                        if (SPUtils.getInstance().getMarketCommented()) {
                            // 已经获取了好评奖励
                            if (showMaterialType.equals("material")) {
                                materialBeans_material.get(material_type_pos).setCan_use(true);
                            } else {
                                materialBeans_picture.get(picture_type_pos).setCan_use(true);
                            }
                        } else {
                            if (MyApplication.getInstance().ad_boo_reward) {
                                showLoadingDialog();
                                loadRewardVideoAd();// 加载激励广告
                            } else {
                                if (showMaterialType.equals("material")) {
                                    materialBeans_material.get(material_type_pos).setCan_use(true);
                                } else {
                                    materialBeans_picture.get(picture_type_pos).setCan_use(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                });
            }
        });
    }


    PopPersonInfo popPersonInfo;
    PopPersonInfoBinding popPersonInfoBinding;

    /**
     * 初始化pop窗口
     */
    private void popupinit() {
        popPersonInfo = new PopPersonInfo(this);
        popPersonInfoBinding = popPersonInfo.getPopPersonInfoBinding();
        popPersonInfoBinding.tvMeCenter.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                MeActivity.launch(DrawActivity.this);
                popPersonInfo.getPopupWindow().dismiss();
            }
        });
        popPersonInfoBinding.tvAbout.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                AboutActivity.start(DrawActivity.this);
                popPersonInfo.getPopupWindow().dismiss();
            }

        });

    }


    /**
     * Renders a view into a new ARGB_8888 bitmap at its current size. If the view has no size yet,
     * it uses the unconstrained measured size, and it returns null when that is zero too. At 4
     * bytes per pixel, a 1080 by 1440 view takes 1080*1440*4 = 6220800 bytes.
     */
    public static Bitmap saveViewAsBitmap(View view) {
        //获取控件的宽高
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            //测量控件
            view.measure(spec, spec);
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
        }
        if (w <= 0 || h <= 0) {
            return null;
        }
        //指定宽高,否则有的时候控件没有尺寸或负数的话会抛出一些异常
        final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //指定画布
        Canvas canvas = new Canvas(bitmap);
        //判断是否已经布局过
        if (view.getRight() > 0 && view.getBottom() > 0) {
            // A view that has been laid out is laid out again at its own bounds before drawing. A
            // view never laid out gets bounds 0,0 to w,h so that draw has a size to work with.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
        } else {
            //指定要绘制的范围
            view.layout(0, 0, w, h);
            //重新绘制
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Saves the whole card view, with layers, stickers and background together, as a PNG in
     * drawFiles under the app's files directory. The name loses every space and dot, e.g. "My
     * pic.v2" becomes "Mypicv2.png", and an existing file with that name is overwritten.
     */
    private void saveDraw(String name) {
        File downloadDir = new File(this.getFilesDir(), "drawFiles");
        if (!downloadDir.exists()) {
            Log.i("Lin", downloadDir.getPath() + "不存在");
            //如果目录不存在，创建目录
            if (downloadDir.mkdirs()) {
                Log.i("Lin", downloadDir.getPath() + "创建成功！");
            }
        }
        Log.i("Lin", downloadDir.getPath() + "存在");
        String filename = name.replace(" ", "").replace(".", "");
        Bitmap bitmap = saveViewAsBitmap(binding.cardView);
        File file = new File(downloadDir, filename + ".png");
        OutputStream outputStream = null;
        try {
            // From API 26 the NIO stream is used, and before that a FileOutputStream; both create
            // the file or truncate an existing one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                outputStream = Files.newOutputStream(file.toPath());
            } else {
                outputStream = new FileOutputStream(file);
            }
            // PNG is lossless, so the quality value 0 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
            if (outputStream != null) {
                outputStream.close();
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("file", file.getPath());
            bundle.putString("name", filename);
            intent.putExtra("save", bundle);
            // This post drives the success toast registered in initview.
            LiveEventBus.get("savePic").post("");
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked, so it propagates out of the save button's
            // click handler.
            throw new RuntimeException(e);
        }
    }

    private MMKV mmkv;
    private OAIDHelper oaidHelper;
    private String lib = "msaoaidsec";

    /**
     * Index in cardView of the layer or sticker view that the last revoke acted on; restore scans
     * upward from it. It starts at 0, so a restore before any revoke scans from the bottom.
     */
    private int revokePosition;

    /**
     * Passes sceneSave results to the UI: message 1 runs sceneSaveSuccess, and message 0 shows its
     * text in sceneSaveError. It holds the activity through a weak reference.
     */
    private static class MyHandler extends Handler {
        WeakReference<DrawActivity> weakReference;

        public MyHandler(DrawActivity drawActivity) {
            weakReference = new WeakReference<>(drawActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            DrawActivity drawActivity = weakReference.get();
            switch (msg.what) {
                // Message 0 carries its text in obj, which is cast to String.
                case 0:
                    drawActivity.sceneSaveError((String) msg.obj);
                    break;
                case 1:
                    drawActivity.sceneSaveSuccess();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the handler uses the main
     * looper and its messages run there.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    public void onClick(View v) {
        // Dispatches toolbar and top-bar clicks by view id.
        int id = v.getId();
        // 画笔
        if (id == R.id.btn_draw_line) {
            MyDrawView3 myDrawView = new MyDrawView3(DrawActivity.this);
            chooseFun(0);
            // A new layer starts with its own defaults, so the choices remembered from the line
            // dialog are replayed here. The sizes and colors must stay equal to those in
            // popDrawLineInit's handlers. Any drawLinePen value that is not brush or marker falls to
            // the pencil settings.
            if (drawLinePen.equals("brushLayout")) {
                myDrawView.setBrushSize(5);
                myDrawView.setBrushColor(Color.BLACK);
            } else if (drawLinePen.equals("markPenLayout")) {
                myDrawView.setBrushSize(30);
                myDrawView.setBrushColor(Color.BLACK);
            } else {
                myDrawView.setBrushSize(5);
                myDrawView.setBrushColor(Color.GRAY);
            }
            // Any drawLineType value other than free or straight line falls to ARROW. The strings
            // must match the ones the dialog handlers write.
            if (drawLineType.equals("freeLineLayout")) {
                myDrawView.setDrawType(MyDrawView.TypeEnum.LINE);
            } else if (drawLineType.equals("straightLineLayout")) {
                myDrawView.setDrawType(MyDrawView.TypeEnum.STRAIT);
            } else {
                myDrawView.setDrawType(MyDrawView.TypeEnum.ARROW);
            }
            // The new layer goes on top of cardView, so later dialog changes, palette picks and
            // size bar moves apply to it.
            drawViewList.add(myDrawView);
            binding.cardView.addView(drawViewList.get(drawViewList.size() - 1));
            dialogShowDrawLine.show(getWindow().getDecorView());


        } else if (id == R.id.btn_draw_shape) {
            // Each shape press adds a new layer on top with the remembered shape and brush size 5,
            // then opens the shape dialog, whose handlers now act on this layer.
            MyDrawView3 myDrawView = new MyDrawView3(DrawActivity.this);
            chooseFun(1);
            //添加图形
            if (drawShape.equals("rectLayout")) {
                myDrawView.setDrawType(MyDrawView.TypeEnum.RECTANGLE);
            } else if (drawShape.equals("ovaLayout")) {
                myDrawView.setDrawType(MyDrawView.TypeEnum.CIRCLE);
            } else {
                myDrawView.setDrawType(MyDrawView.TypeEnum.TRIANGLE);
            }
            myDrawView.setBrushSize(5);
            drawViewList.add(myDrawView);
            binding.cardView.addView(drawViewList.get(drawViewList.size() - 1));
            dialogShowDrawShape.show(getWindow().getDecorView());


        } else if (id == R.id.btn_eraser) {
            chooseFun(2);
            // The eraser works on the topmost drawing layer: a layer erases only its own strokes,
            // so a new empty layer would have nothing to erase.
            topDrawView().setDrawType(MyDrawView.TypeEnum.ERASER);

        } else if (id == R.id.btn_material) {
            showMaterialType = "material";
            chooseFun(4);
            // The panels exist only after the catalogue has loaded. Before that, a press only
            // records the panel type and highlights the icon.
            if (dialogShowDrawMaterial != null) {
                dialogShowDrawMaterial.show(getWindow().getDecorView(), showMaterialType);
            }

        } else if (id == R.id.btn_picture) {
            showMaterialType = "picture";
            chooseFun(3);
            if (dialogShowDrawPicture != null) {
                dialogShowDrawPicture.show(getWindow().getDecorView());
            }

        } else if (id == R.id.btn_zoom) {
            // Zoom adds no layer. It swaps the pen button's background and opens the line dialog,
            // whose handlers act on the current top layer.
            binding.btnDrawLine.setBackground(getDrawable(R.mipmap.img_zoom));
            dialogShowDrawLine.show(getWindow().getDecorView());

        } else if (id == R.id.ib_more) {
            popupinit();
            popPersonInfo.show(binding.ibMore);

        } else if (id == R.id.ibtn_delete) {

            // Delete empties every drawing layer and every sticker view, plus the sticker view's
            // history stack when it has one. The views themselves stay in cardView, so the layer
            // stack keeps its size.
            for (int i = 0; i < binding.cardView.getChildCount(); i++) {
                View childView = binding.cardView.getChildAt(i);
                if (childView instanceof MyDrawView3) {
                    MyDrawView3 myDrawView = (MyDrawView3) childView;
                    myDrawView.clear();
                } else if (childView instanceof StickerView) {
                    StickerView stickerView = (StickerView) childView;
                    stickerView.removeAllStickers();
                    if (stickerHistory.containsKey(stickerView)) {
                        stickerHistory.get(stickerView).clear();
                    }
                }
            }

        } else if (id == R.id.ibtn_restore) {

            // Restore scans from revokePosition toward the top and acts on at most one child:
            // either a hidden sticker view is shown again, or a matching drawing layer gets one
            // redo. E.g. after revoke hid the sticker view at index 3, restore starts at index 3
            // and shows it.
            for (int i = revokePosition; i < binding.cardView.getChildCount(); i++) {
                View childView = binding.cardView.getChildAt(i);
                if (childView instanceof StickerView) {
                    StickerView stickerView = (StickerView) childView;

                    if (stickerView.getVisibility() == View.GONE) {
                        stickerView.setVisibility(View.VISIBLE);
                        break;
                    }
                } else if (childView instanceof MyDrawView3) {
                    MyDrawView3 myDrawView = (MyDrawView3) childView;
                    if (!myDrawView.isHasRedo()) {
                        myDrawView.redo();
                        break;
                    }
                }

            }

        } else if (id == R.id.ibtn_revoke) {

            // Revoke walks from the top layer down. It hides the first visible sticker view or
            // undoes one step on the first non-empty drawing layer, then stops. The layer index is
            // kept in revokePosition for restore.
            for (int i = binding.cardView.getChildCount() - 1; i >= 0; i--) {
                View childView = binding.cardView.getChildAt(i);
                if (childView instanceof StickerView) {
                    StickerView stickerView = (StickerView) childView;
                    if (stickerView.getVisibility() == View.VISIBLE) {
                        stickerView.setHasAddSticker(true);
                        stickerView.setVisibility(View.GONE);
                        revokePosition = i;
                        break;
                    }
                } else if (childView instanceof MyDrawView3) {

                    MyDrawView3 myDrawView = (MyDrawView3) childView;

                    if (!myDrawView.isCanvasEmpty()) {
                        myDrawView.undo();
                        revokePosition = i;
                        break;
                    }
                }
            }
        }
    }

    public String mMediaId;

    /**
     * Snapshot of a sticker's transform. The constructor copies the nine values of the sticker's
     * matrix into its own array, along with a parent index, and restoreStickerState writes them
     * back into the matrix that getMatrix returns.
     */
    private static class StickerState {
        DrawableSticker sticker;
        int parentIndex;
        float[] matrixValues;

        StickerState(DrawableSticker sticker, int parentIndex) {
            this.sticker = sticker;
            this.parentIndex = parentIndex;
            this.matrixValues = new float[9];
            // 保存贴纸当前的矩阵值
            sticker.getMatrix().getValues(matrixValues);
        }

        void restoreStickerState() {
            // 将保存的矩阵值重新应用到贴纸上
            sticker.getMatrix().setValues(matrixValues);
        }
    }

    //加载广告
    private void loadRewardVideoAd() {
        // The mediation slot asks for a reward named rewardName with an amount of 100.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(mMediaId).setOrientation(TTAdConstant.VERTICAL).setMediationAdSlot(new MediationAdSlot.Builder().setRewardName("rewardName").setRewardAmount(100).build()).build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(this);
        initListeners();
        adNativeLoader.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    /**
     * Shows nothing until an ad has been stored. The interaction listener is attached just before
     * showing, so the reward and close callbacks reach this activity.
     */
    private void showRewardVideoAd() {
        if (mTTRewardVideoAd == null) {
            Log.i("ad_gromore", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(this);
    }

    /**
     * Every interaction callback dismisses the loading dialog, so whichever callback arrives first
     * closes it.
     */
    private void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("ad_gromore", "reward load fail: " + "errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i("ad_gromore", "reward load success");
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.i("ad_gromore", "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                Log.i("ad_gromore", "reward cached success 2");
                mTTRewardVideoAd = rewardVideoAd;
                showRewardVideoAd();
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i("ad_gromore", "reward show");
                dismissLoadingDialog();
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("ad_gromore", "reward click");
                dismissLoadingDialog();
            }

            @Override
            public void onAdClose() {
                Log.i("ad_gromore", "reward close");
                dismissLoadingDialog();
            }

            @Override
            public void onVideoComplete() {
                Log.i("ad_gromore", "reward onVideoComplete");
                dismissLoadingDialog();
            }

            @Override
            public void onVideoError() {
                Log.i("ad_gromore", "reward onVideoError");
                dismissLoadingDialog();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                Log.i("ad_gromore", "reward onRewardVerify");
                dismissLoadingDialog();
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // 发放激励：解锁当前分类的素材
                Log.i("ad_gromore", "reward onRewardArrived");
                dismissLoadingDialog();
                // Unlocks the category selected in the panel named by showMaterialType at the
                // moment the reward arrives.
                if (showMaterialType.equals("material")) {
                    materialBeans_material.get(material_type_pos).setCan_use(true);
                } else {
                    materialBeans_picture.get(picture_type_pos).setCan_use(true);
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i("ad_gromore", "reward onSkippedVideo");
                dismissLoadingDialog();
            }
        };
    }

    /**
     * The first call creates the dialog through MyDialog and keeps it; later calls show the kept
     * instance. dismissLoadingDialog does nothing before that first call.
     */
    public void showLoadingDialog() {
        if (myDialog == null) {
            myDialog = MyDialog.showLoadingDialog(this);
        } else {
            myDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }

    /**
     * Results for request codes 1001 and 1002 both resume the market-comment check; all other
     * codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
            case 1002:
                marketCommentCallback();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers these subscriptions on the main thread while the activity is registered,
     * which is between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketCommentEvent(MarketCommentEvent event) {
        startActivity(new Intent(DrawActivity.this, MarketCommentActivity.class));
    }

    /**
     * Last step of the chain that starts in sceneSave: a successful scene save refetches the ad
     * config, both of whose callbacks post this event, and this subscriber turns it into the
     * remove-ad event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketCommentAdConfigEvent(MarketCommentAdConfigEvent event) {
        Log.d("market_comment_aty", "评论去广告成功，再次请求广告配置成功，关闭页面");
        EventBus.getDefault().post(new MarketCommentRemoveAdEvent());
    }

    /**
     * Runs once onResume's delay check answers, either way, and after results 1001 or 1002. The
     * brand is lowercased with Locale.ROOT, so the match ignores case and the device language; a
     * brand reported in capitals still matches. Brands outside the four-name list go straight to
     * sceneSave, while listed brands need getMarketCommentTime to be true and otherwise get only a
     * prompt.
     */
    public void marketCommentCallback() {
        if (isJumpMarketComment) {
            isJumpMarketComment = false;

            //获取手机的品牌信息
            String brand = Build.BRAND;
            String lowerCase = brand.toLowerCase(Locale.ROOT);
            Log.d("market_comment_aty", "lowerCase " + lowerCase);
            if (!(lowerCase.equals("xiaomi") || lowerCase.equals("redmi") || lowerCase.equals("huawei") || lowerCase.equals("honor"))) {
                //如果是小米，华为等之外的，进行如下操作
                sceneSave();
            } else {
                if (SPUtils.getInstance().getMarketCommentTime()) {
                    Toast.makeText(this, "领取成功，已为您去除广告" + SPUtils.getInstance().getMarketCommentBenefit() + "小时~", Toast.LENGTH_LONG).show();
                    sceneSave();
                } else {
                    Toast.makeText(this, "还没有给好评哦!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Reports the ad scene config id to the server. Code 0 marks the comment reward as held,
     * refetches the ad config and sends message 1. Any other code sends message 0 with the
     * server's message, an unparsable reply sends a fixed error text, and a failed request sends
     * the exception text.
     */
    private void sceneSave() {
        HttpUtils.getInstance().sceneSave(DrawActivity.this, SPUtils.getInstance().getAdSceneConfigId(), new HttpUtils.OnHttpListener() {

            @Override
            public void onSuccess(String result) {
                BaseResult baseResult = GsonUtils.stringToObject(result, BaseResult.class);
                if (baseResult != null) {
                    if (baseResult.getCode() == 0) {
                        SPUtils.getInstance().setMarketCommented(true);
                        MyApplication.getInstance().getADConfigInfo(DrawActivity.this, DrawActivity.this, new MyApplication.OnHttpListener() {
                            @Override
                            public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                                EventBus.getDefault().post(new MarketCommentAdConfigEvent());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                EventBus.getDefault().post(new MarketCommentAdConfigEvent());
                            }

                        });

                        // Sent right away, so sceneSaveSuccess may run before the ad config
                        // refetch answers.
                        myHandler.obtainMessage(1).sendToTarget();
                    } else {
                        Message message = myHandler.obtainMessage(0);
                        message.obj = baseResult.getMsg();
                        message.sendToTarget();
                    }
                } else {
                    Message message = myHandler.obtainMessage(0);
                    message.obj = "服务器错误";
                    message.sendToTarget();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                Message message = myHandler.obtainMessage(0);
                message.obj = throwable.toString();
                message.sendToTarget();
            }
        });
    }

    /**
     * Destroys the looping interstitial, passing an empty callback to getInstance.
     */
    private void sceneSaveSuccess() {
        AdChaPingAppLooperUtils.getInstance(() -> {
        }).destroyAD();
    }

    private void sceneSaveError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * One timer per activity: initAD schedules the repeating interstitial on it, and onDestroy
     * cancels it, which stops all further runs.
     */
    Timer timer = new Timer();

    /**
     * Clears the comment-showing flag, ends the EventBus registration made in onCreate, and
     * cancels the timer so its background thread stops.
     */
    @Override
    protected void onDestroy() {
        SPUtils.getInstance().setMarketCommentShowing(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        timer.cancel();
    }
}
