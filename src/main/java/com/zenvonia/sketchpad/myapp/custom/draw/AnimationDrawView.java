/*
 * Drives a four-button brush picker over a DrawView: tapping a tool raises its button, lowers the
 * previously raised one and sets the matching LineType on the canvas. The raised or lowered state
 * of each button lives in the caller-supplied save_states array, which change reads and writes in
 * place, so the caller sees every update. For non-VIP users a POST to getShortTime decides
 * asynchronously whether the marker and pencil are unlocked, and until it answers those two stay
 * locked. A listener, if one is set, is told which tool was tapped.
 */
package com.zenvonia.sketchpad.myapp.custom.draw;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.redhoodhan.draw.DrawView;
import com.redhoodhan.draw.draw_option.data.LineType;
import com.zenletro.hfxkkcgbb.R;
import com.zenvonia.sketchpad.myapp.entity_internet.PrivacyEntity;
import com.zenvonia.sketchpad.myapp.setting.Interface;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

/**
 * The last instance constructed is kept in a static field for getInstance, which returns null
 * before any construction.
 */
public class AnimationDrawView implements View.OnClickListener {
    private static AnimationDrawView animationDrawView;
    /**
     * The two values stored in save_states: UP means the button sits at translationY 0, DOWN means
     * it is lowered by 80.
     */
    public static int UP = 0;//弹起
    public static int DOWN = 1;//按下
    private OnPaintSelectListener onPaintSelectListener;
    private Activity activity;
    /**
     * views, viewID and save_states are indexed by the tool constants 0 to 3; change reads four
     * entries, so each array needs at least four.
     */
    private View[] views;
    private int[] viewID;
    private DrawView drawView;
    private boolean isVip;
    private boolean isUnlock;
    private int[] save_states;
    /**
     * Tool indices, also the values passed to onPaintSelect.
     */
    public static int WATERCOLORPEN = 0;//水彩笔
    public static int MARKER = 1;//马克笔
    public static int PENCIL = 2;//铅笔
    public static int ERASER = 3;//橡皮擦

    public static AnimationDrawView getInstance() {
        return animationDrawView;
    }

    /**
     * The arrays are stored by reference, not copied; initView runs last because it reads every
     * field set above.
     */
    public AnimationDrawView(View[] views, int[] viewID, DrawView drawView, boolean isVip, int[] save_states, Activity activity) {
        this.views = views;
        this.viewID = viewID;
        this.drawView = drawView;
        this.isVip = isVip;
        this.save_states = save_states;
        this.activity = activity;
        animationDrawView = this;
        initView();
    }

    private void initView() {
        for (View view : views) {
            view.setOnClickListener(this);
        }
        //橡皮擦默认下移
        translateDown(views[ERASER]);

        // Without VIP the marker and pencil state is unknown until the server replies; isUnlock
        // starts false, so taps on them change nothing until then.
        if (!isVip) {//判断有没有买过VIP
            ((PostRequest) EasyHttp.post("/renren-api/api/getShortTime").
                    json(Interface.getShortTime.packageName, activity.getPackageName())
                    .json(Interface.getShortTime.deviceId, DeviceUtils.getUniqueDeviceId())
            ).execute(new SimpleCallBack<String>() {
                // A failed request only logs, which leaves isUnlock false and the icons unchanged.
                @Override
                public void onError(ApiException e) {
                    Log.i("DrawLog", "saveShortTime onError: " + e.getMessage());
                }

                @Override
                public void onSuccess(String privacyEntity) {
                    Log.i("DrawLog", "saveShortTime onSuccess: " + new Gson().toJson(privacyEntity));
                    // An empty body leaves the buttons as they are and isUnlock false.
                    if (TextUtils.isEmpty(privacyEntity)) {
                        return;
                    }
                    Gson gson = new Gson();
                    PrivacyEntity privacy = gson.fromJson(privacyEntity, PrivacyEntity.class);
                    // A data value of "1" locks the marker and pencil: they show VIP icons and
                    // move to translationY 0. Any other value unlocks them, shows the normal icons
                    // and lowers both.
                    if (privacy.getData().equals("1")) {
                        ((ImageView) views[1]).setImageResource(R.mipmap.draw_view_marker_vip);
                        ((ImageView) views[2]).setImageResource(R.mipmap.draw_view_pencil_vip);
                        translateUp(views[1]);
                        translateUp(views[2]);
                        isUnlock = false;
                    } else {
                        isUnlock = true;
                        ((ImageView) views[1]).setImageResource(R.mipmap.draw_view_marker_selected);
                        ((ImageView) views[2]).setImageResource(R.mipmap.draw_view_pencil_selected);
                        translateDown(views[1]);
                        translateDown(views[2]);
                    }
                }
            });
        } else {
            //已买过VIP，可以使用所有画笔
            ((ImageView) views[1]).setImageResource(R.mipmap.draw_view_marker_selected);
            ((ImageView) views[2]).setImageResource(R.mipmap.draw_view_pencil_selected);
            translateDown(views[1]);
            translateDown(views[2]);
        }
    }

    //向下移动动画
    private void translateDown(View view) {
        // A single target value makes the animation start from the current translationY, so
        // lowering a view that is already at 80 shows no movement; it lasts 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                //这个距离是你希望它要移动的距离
                80.0F);
        //设置动画的时长
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    //向上移动动画
    private void translateUp(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                //这个距离是你希望它要移动的距离
                0);
        //设置动画的时长
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Lowers the first other button found in UP state, then raises position if it was DOWN; the
     * break relies on at most one button being UP. Example: states {UP, DOWN, DOWN, DOWN} with
     * position 3 become {DOWN, DOWN, DOWN, UP}, with button 0 animating down and button 3 up.
     */
    private void change(int position) {
        for (int i = 0; i < 4; i++) {
            if (i != position) {
                if (save_states[i] == UP) {
                    save_states[i] = DOWN;
                    //让它向下移动，是因为同一时间只能显示一个图标。
                    translateDown(views[i]);
                    break;
                }
            }
        }
        // If position is already UP it stays raised, so calling change for the current tool keeps
        // it selected.
        if (save_states[position] == DOWN) {
            save_states[position] = UP;
            //让它向上移动，
            translateUp(views[position]);
        }
    }

    @Override
    public void onClick(View v) {
        // For the watercolor pen and the eraser, a tap on a button that is already raised does
        // nothing, and the listener is not called either.
        if (v.getId() == viewID[0]) {
            if (save_states[0] == DOWN) {
                change(0);
                drawView.setLineType(LineType.SOLID);

                if (onPaintSelectListener != null) {
                    onPaintSelectListener.onPaintSelect(WATERCOLORPEN);
                }
            }
        } else if (v.getId() == viewID[1]) {
            // Only VIP or an unlocked account can switch to the marker; otherwise the current tool
            // stays selected.
            if (isVip) {
                if (save_states[1] == DOWN) {
                    change(1);
                    drawView.setLineType(LineType.CHISEL);
                }
            } else {
                if (isUnlock) {
                    if (save_states[1] == DOWN) {
                        change(1);
                        drawView.setLineType(LineType.CHISEL);
                    }
                }
            }

            // Reached on every marker tap, whether or not the tool actually changed.
            if (onPaintSelectListener != null) {
                onPaintSelectListener.onPaintSelect(MARKER);
            }
        } else if (v.getId() == viewID[2]) {
            if (isVip) {
                if (save_states[2] == DOWN) {
                    change(2);
                    drawView.setLineType(LineType.DASH);
                }
            } else {
                if (isUnlock) {
                    if (save_states[2] == DOWN) {
                        change(2);
                        drawView.setLineType(LineType.DASH);
                    }
                }
            }

            if (onPaintSelectListener != null) {
                onPaintSelectListener.onPaintSelect(PENCIL);
            }
        } else if (v.getId() == viewID[3]) {
            if (save_states[3] == DOWN) {
                change(3);
                drawView.setLineType(LineType.ERASER);

                if (onPaintSelectListener != null) {
                    onPaintSelectListener.onPaintSelect(ERASER);
                }
            }
        }
    }

    /**
     * Switches to VIP: both premium buttons get normal icons and are lowered, then change raises
     * position and lowers the button that was UP. The entries for 1 and 2 in save_states are not
     * touched here, so change works from whatever states it finds.
     */
    public void noVipToVip(int position) {
        isVip = true;
        ((ImageView) views[1]).setImageResource(R.mipmap.draw_view_marker_selected);
        translateDown(views[1]);
        ((ImageView) views[2]).setImageResource(R.mipmap.draw_view_pencil_selected);
        translateDown(views[2]);
        change(position);
    }

    public void setOnPaintSelectListener(OnPaintSelectListener onPaintSelectListener) {
        this.onPaintSelectListener = onPaintSelectListener;
    }

    /**
     * Receives one of WATERCOLORPEN, MARKER, PENCIL or ERASER.
     */
    public interface OnPaintSelectListener {
        void onPaintSelect(int paint);
    }
}
