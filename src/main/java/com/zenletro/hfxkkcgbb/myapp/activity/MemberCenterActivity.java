/*
 * Runs the membership purchase screen. getVIPConfigueInfo loads up to three price packages,
 * fetches a coupon, and has initPayLayout fill the cards, store each package id and preselect the
 * recommended one. The submit button runs sceneConfig and then getCoupon. It then creates an order
 * with getWXPay or getALiPay, or first runs WXLogin when the user is not logged in. The WeChat
 * auth code comes back through the "wxcode_center" event into OwnLogin, which logs in and then
 * continues the same payment. The fields payOrderId, mPayType, couponId and wxCode carry the
 * selection between these asynchronous steps. The application singleton's paying flag is set and
 * cleared around them.
 */
package com.zenletro.hfxkkcgbb.myapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.SendReqCallback;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.zenletro.hfxkkcgbb.MyApplication;
import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.databinding.ActivityMemberCenterBinding;
import com.zenletro.hfxkkcgbb.marketUtil.CouponEntity;
import com.zenletro.hfxkkcgbb.marketUtil.HttpUtils;
import com.zenletro.hfxkkcgbb.marketUtil.MarketCommentActivity;
import com.zenletro.hfxkkcgbb.myapp.custom.ExSimpleCallBack;
import com.zenletro.hfxkkcgbb.myapp.dialog.DialogShowDiscount;
import com.zenletro.hfxkkcgbb.myapp.entity.AliAccessTokenBean;
import com.zenletro.hfxkkcgbb.myapp.entity.VipConfigEntity;
import com.zenletro.hfxkkcgbb.myapp.entity.WXUserInfoBean;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.ADConfigInfoEntity;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.ALiPayEntity;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.VipEntity;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.WXLoginEntity;
import com.zenletro.hfxkkcgbb.myapp.entity_internet.WXPayEntity;
import com.zenletro.hfxkkcgbb.myapp.setting.Interface;
import com.zenletro.hfxkkcgbb.myapp.util.GsonUtils;
import com.zenletro.hfxkkcgbb.myapp.util.NoFastClickListener;
import com.zenletro.hfxkkcgbb.myapp.util.SPUtils;
import com.zenletro.hfxkkcgbb.myapp.util.StatusBarUtil;
import com.zenletro.hfxkkcgbb.myapp.util.Utils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Leaving by back key or back arrow never finishes directly. Both show the discount dialog, and
 * the activity closes only from that dialog's close button or after a payment result.
 */
public class MemberCenterActivity extends AppCompatActivity {
    /**
     * Set in onCreate by setContentView; every view access goes through it, so nothing that
     * touches views may run before that call.
     */
    ActivityMemberCenterBinding binding;
    /**
     * Same object as this; refreshToken uses it to read the package name.
     */
    Activity activity;
    /**
     * Empty until a submit finds a coupon, then sent as couponId with every order request; a later
     * coupon response without data leaves the earlier id in place.
     */
    String couponId = "";
    /**
     * Default MMKV store; here it only receives the login JSON under the key "loginInfo".
     */
    private MMKV mmkv;
    /**
     * 1 selects WeChat Pay and 2 selects Alipay; it starts at 1 so WeChat is the default, and it
     * is read both on submit and after login.
     */
    int mPayType = 1;
    /**
     * Tags the message the Alipay worker thread posts, so handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 0x123;
    /**
     * Package id sent as "id" when an order is created; set from the recommended package in
     * initPayLayout and from card clicks, and it stays 0 until one of those runs.
     */
    int payOrderId;
    /**
     * Ids of the packages at list positions 0, 1 and 2, kept so a card click can copy the matching
     * one into payOrderId.
     */
    int payOrderId_0;
    int payOrderId_1;
    int payOrderId_2;
    /**
     * Built once in dialogVipInit and shown by the back key, the back arrow and nothing else in
     * this class.
     */
    DialogShowDiscount dialogShowDiscount;
    DialogShowDiscount.Builder dialogShowDiscountbuilder;
    /**
     * Views owned by the dialog's builder, fetched once so listeners and the price text can be set
     * on them.
     */
    private ImageView go_to_vip, close_btn;
    private TextView money_tv;
    /**
     * WeChat auth code delivered by the "wxcode_center" event; OwnLogin reads this field rather
     * than taking a parameter.
     */
    String wxCode;
    private boolean shouldDialog;

    /**
     * Launches the screen with no extras; the result set by the close button only reaches a caller
     * that started it for a result.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_center);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        // Registered in the application's activity and root-view lists here and removed again in
        // onDestroy, so the two calls must stay paired.
        MyApplication.getInstance().getAllActivityList().add(this);
        MyApplication.getInstance().getAllRootViewList().add(binding.rootView);
        mmkv = MMKV.defaultMMKV();
        activity = this;
        // Marks a payment flow as active from the moment the screen opens; leaving via back and
        // payment results set it to false again.
        MyApplication.getInstance().setPaying(true);
        initview();
        // The dialog must exist before any back press or back-arrow click can call show on it, so
        // this runs before initClick wires those handlers.
        dialogVipInit();
        initClick();
        getVIPConfigueInfo();
        // Another component can post "refreshPrice" to reload packages and coupon; the observer is
        // tied to this activity's lifecycle.
        LiveEventBus.get("refreshPrice", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
//                获取vip信息
                getVIPConfigueInfo();
            }
        });

    }

    /**
     * Consumes the back key press by returning true, so the system does not close the screen. It
     * clears the paying flag, refreshes the ad config and shows the discount dialog on success and
     * on error alike. Other keys return false without passing through super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyApplication.getInstance().setPaying(false);
            MyApplication.getInstance().getADConfigInfo(MemberCenterActivity.this, MemberCenterActivity.this, new MyApplication.OnHttpListener() {
                @Override
                public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                    dialogShowDiscount.show();
                }

                @Override
                public void onError(Throwable e) {
                    dialogShowDiscount.show();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Builds the discount dialog centred and full width. Its "go to VIP" button only dismisses it
     * so the user stays here to pay. Its close button returns RESULT_OK with a fixed "data_return"
     * extra and finishes.
     */
    private void dialogVipInit() {
        dialogShowDiscountbuilder = new DialogShowDiscount.Builder(MemberCenterActivity.this);
        dialogShowDiscount = dialogShowDiscountbuilder.create();
        dialogShowDiscount.setCanceledOnTouchOutside(true);
        // requireNonNull throws at once if the dialog has no window, instead of failing later on
        // the layout call.
        Objects.requireNonNull(dialogShowDiscount.getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(dialogShowDiscount.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        go_to_vip = dialogShowDiscountbuilder.getTv_go_to_vip();
        close_btn = dialogShowDiscountbuilder.getClose_btn();
        money_tv = dialogShowDiscountbuilder.getMoney_tv();
        go_to_vip.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                dialogShowDiscount.dismiss();
            }
        });
        close_btn.setOnClickListener(new NoFastClickListener() {
            // This is the only dialog path that finishes the activity; dismissing first keeps the
            // dialog from outliving its window.
            @Override
            protected void onSingleClick() {
                dialogShowDiscount.dismiss();
                Intent intent = new Intent();
                intent.putExtra("data_return", "the data of returning to FirstActivity");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Fills the header from the login state held by the application, then registers the event
     * observers this screen reacts to.
     */
    private void initview() {
        if (MyApplication.getInstance().isLogin()) {
            // Assumes the stored login entity and its data are present whenever isLogin is true;
            // otherwise this line throws.
            Glide.with(this).load(MyApplication.getInstance().getWxLoginEntity().getData().getHeadImgUrl()).into(binding.rivAvatar);
            binding.tvName.setText(MyApplication.getInstance().getWxLoginEntity().getData().getNickname());
        } else {
            Glide.with(this).load(R.mipmap.ic_default_avatar).into(binding.rivAvatar);
            binding.tvName.setText("未登录");
        }
        if (MyApplication.getInstance().isVip()) {
            // A member sees blank text here until getVipTime fills in the expiry after a login on
            // this screen.
            binding.tvVipInfo.setText("");
        } else {
            binding.tvVipInfo.setText("尚未开通会员");
        }
        // Fires when a WeChat payment success is reported elsewhere. It clears the paying flag,
        // records the analytics event and asks other screens to refresh membership via
        // "reflashVip". It then finishes after the ad config request, whether that request
        // succeeds or fails.
        LiveEventBus.get("wxPaySucceed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                MyApplication.getInstance().setPaying(false);
//                埋点
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("WxPay", "支付成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3("vip_pay", jsonObject);

                Log.i("Dev", "wxPaySucceed: ");
                ToastUtils.showToast(MemberCenterActivity.this, "充值成功");
//              刷新会员状态
                LiveEventBus.get("reflashVip").post("");
                MyApplication.getInstance().getADConfigInfo(MemberCenterActivity.this, MemberCenterActivity.this, new MyApplication.OnHttpListener() {
                    @Override
                    public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }
                });
            }
        });
        // Receives the code produced by the auth request in WXLogin. The field is written before
        // OwnLogin because OwnLogin reads it from there.
        LiveEventBus.get("wxcode_center", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String wxcode) {
                Log.i("Dev", "wxcode: " + wxcode);
                wxCode = wxcode;
                OwnLogin();
            }
        });
        // Only refreshes avatar and nickname; login state and token are handled by OwnLogin.
        LiveEventBus.get("wxinfo", WXUserInfoBean.class).observe(this, new Observer<WXUserInfoBean>() {
            @Override
            public void onChanged(WXUserInfoBean wxUserInfoBean) {
                Glide.with(MemberCenterActivity.this).load(wxUserInfoBean.getHeadimgurl()).into(binding.rivAvatar);
                binding.tvName.setText(wxUserInfoBean.getNickname());
            }
        });
    }

    /**
     * Only the first three packages are shown. Index 0 fills llPackage1 and the tvYear views, 1
     * fills llPackage2 and tvMonth, and 2 fills llPackage3 and tvHlfyear. Further entries are
     * ignored, and missing ones leave their card as laid out. Each entry with isRecommend "1"
     * becomes payOrderId and is highlighted, so if several are recommended the last one wins.
     */
    private void initPayLayout(VipConfigEntity vipConfigEntity, CouponEntity couponEntity) {
        for (int i = 0; i < vipConfigEntity.getData().size(); i++) {
            if (i == 0) {
                payOrderId_0 = vipConfigEntity.getData().get(i).getId();
                // equals is called on the server value, so a null isRecommend throws here.
                if (vipConfigEntity.getData().get(i).getIsRecommend().equals("1")) {
                    payOrderId = vipConfigEntity.getData().get(i).getId();
                    binding.llPackage1.setBackgroundResource(R.mipmap.bg_package_choose);
                    setVipClick(0);
                } else {
                    binding.llPackage1.setBackgroundResource(R.mipmap.bg_package_noch);
                }
                if (couponEntity.getData() != null) {
                    // The coupon applies when its priceType contains the package's permanent text;
                    // otherwise, or when there is no coupon data, the server's viewPrice is shown
                    // unchanged.
                    if (couponEntity.getData().getPriceType().contains(vipConfigEntity.getData().get(i).getPermanent())) {
                        // Example: coupon price "500" gives 500 / 100 = 5.0 at one decimal, half
                        // up, and annual "29.9" minus 5.0 shows 24.9. A price of "125" would round
                        // to 1.3. Non-numeric strings make BigDecimal throw.
                        BigDecimal couponDiscount = new BigDecimal(couponEntity.getData().getPrice()).divide(
                                BigDecimal.valueOf(100), 1, RoundingMode.HALF_UP);
                        BigDecimal discountedPrice = new BigDecimal(vipConfigEntity.getData().get(i).getAnnual()).subtract(couponDiscount);
                        binding.tvYearNum.setText("" + discountedPrice);
                    } else {
                        binding.tvYearNum.setText(vipConfigEntity.getData().get(i).getViewPrice());
                    }
                } else {
                    binding.tvYearNum.setText(vipConfigEntity.getData().get(i).getViewPrice());
                }
                binding.tvYearType.setText(vipConfigEntity.getData().get(i).getPermanent());
                binding.tvYearUnit2.setText("/" + vipConfigEntity.getData().get(i).getViewUnit());
                binding.originalPrice1.setText("原价" + vipConfigEntity.getData().get(i).getOriginalPrice());
                BigDecimal decimal1 = new BigDecimal(vipConfigEntity.getData().get(i).getOriginalPrice()).subtract(new BigDecimal(vipConfigEntity.getData().get(i).getAnnual()));
                // The dialog amount always comes from entry 0's annual value, without any coupon
                // deduction.
                money_tv.setText(vipConfigEntity.getData().get(i).getAnnual() + "元");
            } else if (i == 1) {
                // Same steps as entry 0, but for the second card and its month-labelled views;
                // money_tv is not touched here.
                payOrderId_1 = vipConfigEntity.getData().get(i).getId();
                if (vipConfigEntity.getData().get(i).getIsRecommend().equals("1")) {
                    payOrderId = vipConfigEntity.getData().get(i).getId();
                    binding.llPackage2.setBackgroundResource(R.mipmap.bg_package_choose);
                    setVipClick(1);
                } else {
                    binding.llPackage2.setBackgroundResource(R.mipmap.bg_package_noch);
                }
                if (couponEntity.getData() != null) {
                    // The same coupon rule as entry 0: a contains match on this package's
                    // permanent text, then the price divided by 100 at one decimal and subtracted
                    // from annual.
                    if (couponEntity.getData().getPriceType().contains(vipConfigEntity.getData().get(i).getPermanent())) {
                        BigDecimal couponDiscount = new BigDecimal(couponEntity.getData().getPrice()).divide(
                                BigDecimal.valueOf(100), 1, RoundingMode.HALF_UP);
                        BigDecimal discountedPrice = new BigDecimal(vipConfigEntity.getData().get(i).getAnnual()).subtract(couponDiscount);
                        binding.tvMonthNum.setText("" + discountedPrice);
                    } else {
                        binding.tvMonthNum.setText("" + vipConfigEntity.getData().get(i).getViewPrice());
                    }
                } else {
                    binding.tvMonthNum.setText("" + vipConfigEntity.getData().get(i).getViewPrice());
                }
                binding.tvMonthType.setText(vipConfigEntity.getData().get(i).getPermanent());
                binding.tvMonthUnit2.setText("/" + vipConfigEntity.getData().get(i).getViewUnit());
                binding.originalPrice2.setText("原价" + vipConfigEntity.getData().get(i).getOriginalPrice());
                BigDecimal decimal2 = new BigDecimal(vipConfigEntity.getData().get(i).getOriginalPrice()).subtract(new BigDecimal(vipConfigEntity.getData().get(i).getAnnual()));
            } else if (i == 2) {
                // Same steps as entry 0, for the third card and its tvHlfyear views.
                payOrderId_2 = vipConfigEntity.getData().get(i).getId();
                if (vipConfigEntity.getData().get(i).getIsRecommend().equals("1")) {
                    payOrderId = vipConfigEntity.getData().get(i).getId();
                    binding.llPackage3.setBackgroundResource(R.mipmap.bg_package_choose);
                    setVipClick(2);
                } else {
                    binding.llPackage3.setBackgroundResource(R.mipmap.bg_package_noch);
                }
                if (couponEntity.getData() != null) {
                    // Same coupon test and arithmetic as the first two cards, applied to the third
                    // package's annual value.
                    if (couponEntity.getData().getPriceType().contains(vipConfigEntity.getData().get(i).getPermanent())) {
                        BigDecimal couponDiscount = new BigDecimal(couponEntity.getData().getPrice()).divide(
                                BigDecimal.valueOf(100), 1, RoundingMode.HALF_UP);
                        BigDecimal discountedPrice = new BigDecimal(vipConfigEntity.getData().get(i).getAnnual()).subtract(couponDiscount);
                        binding.tvHlfyearNum.setText("" + discountedPrice);
                    } else {
                        binding.tvHlfyearNum.setText("" + vipConfigEntity.getData().get(i).getViewPrice());
                    }
                } else {
                    binding.tvHlfyearNum.setText("" + vipConfigEntity.getData().get(i).getViewPrice());
                }
                binding.tvHlfyearType.setText(vipConfigEntity.getData().get(i).getPermanent());
                binding.tvHlfyearUnit2.setText("/" + vipConfigEntity.getData().get(i).getViewUnit());
                binding.originalPrice3.setText("原价" + vipConfigEntity.getData().get(i).getOriginalPrice());
                BigDecimal decimal2 = new BigDecimal(vipConfigEntity.getData().get(i).getOriginalPrice()).subtract(new BigDecimal(vipConfigEntity.getData().get(i).getAnnual()));
            }
        }

    }


    /**
     * Posts the package name and channel. On success it chains a coupon fetch and renders only
     * after that fetch succeeds, so a coupon error leaves the cards unfilled without any message.
     * A package request error is shown as a toast. bindLife ties the request to this activity.
     */
    private void getVIPConfigueInfo() {
        EasyHttp.post("/renren-api/api/getAppConfigMembersPricePackage")
                .bindLife(this)
                .json(Interface.getVIPConfigueInfo.packageName, getPackageName())
                .json(Interface.getVIPConfigueInfo.agentId, Utils.getChannelName())
                .execute(new ExSimpleCallBack<VipConfigEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("Dev", "getADConfigueInfo onError: " + e.getMessage());
                        ToastUtils.showToast(MemberCenterActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(VipConfigEntity vipConfigEntity) {
                        Log.i("Dev", "getADConfigueInfo onSuccess: " + new Gson().toJson(vipConfigEntity));
                        // Rendering waits for the coupon because initPayLayout needs both the
                        // packages and the coupon to choose each displayed price.
                        HttpUtils.getInstance().getCoupon(MemberCenterActivity.this, new HttpUtils.OnADListener() {
                            @Override
                            public void onSuccess(CouponEntity couponEntity) {
                                initPayLayout(vipConfigEntity, couponEntity);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });

                    }
                });
    }

    /**
     * Visual only: it restyles the three cards so the chosen one has the "choose" background, a
     * white top label, a gold type label and package_c_text1 price colours. It never changes
     * payOrderId, which callers set themselves. Values other than 0 to 2 change nothing.
     */
    private void setVipClick(int i) {
        switch (i) {
            case 0:
                binding.llPackage1.setBackgroundResource(R.mipmap.bg_package_choose);
                binding.llPackage2.setBackgroundResource(R.mipmap.bg_package_noch);
                binding.llPackage3.setBackgroundResource(R.mipmap.bg_package_noch);

                binding.tvYearTop.setTextColor(Color.parseColor("#ffffffff"));
                binding.tvMonthTop.setTextColor(Color.parseColor("#ff979797"));
                binding.tvHlfyearTop.setTextColor(Color.parseColor("#ff979797"));

                binding.tvYearType.setTextColor(Color.parseColor("#ffeebb7e"));
                binding.tvMonthType.setTextColor(Color.parseColor("#ff101010"));
                binding.tvHlfyearType.setTextColor(Color.parseColor("#ff101010"));

                binding.tvYearUnit.setTextColor(getResources().getColor(R.color.package_c_text1));
                binding.tvMonthUnit.setTextColor(getResources().getColor(R.color.package_c_text2));
                binding.tvHlfyearUnit.setTextColor(getResources().getColor(R.color.package_c_text2));

                binding.tvYearNum.setTextColor(getResources().getColor(R.color.package_c_text1));
                binding.tvMonthNum.setTextColor(getResources().getColor(R.color.package_c_text2));
                binding.tvHlfyearNum.setTextColor(getResources().getColor(R.color.package_c_text2));
                break;
            case 1:
                binding.llPackage1.setBackgroundResource(R.mipmap.bg_package_noch);
                binding.llPackage2.setBackgroundResource(R.mipmap.bg_package_choose);
                binding.llPackage3.setBackgroundResource(R.mipmap.bg_package_noch);

                binding.tvYearTop.setTextColor(Color.parseColor("#ff979797"));
                binding.tvMonthTop.setTextColor(Color.parseColor("#ffffffff"));
                binding.tvHlfyearTop.setTextColor(Color.parseColor("#ff979797"));

                binding.tvYearType.setTextColor(Color.parseColor("#ff101010"));
                binding.tvMonthType.setTextColor(Color.parseColor("#ffeebb7e"));
                binding.tvHlfyearType.setTextColor(Color.parseColor("#ff101010"));

                binding.tvYearUnit.setTextColor(getResources().getColor(R.color.package_c_text2));
                binding.tvMonthUnit.setTextColor(getResources().getColor(R.color.package_c_text1));
                binding.tvHlfyearUnit.setTextColor(getResources().getColor(R.color.package_c_text2));

                binding.tvYearNum.setTextColor(getResources().getColor(R.color.package_c_text2));
                binding.tvMonthNum.setTextColor(getResources().getColor(R.color.package_c_text1));
                binding.tvHlfyearNum.setTextColor(getResources().getColor(R.color.package_c_text2));

                break;
            case 2:
                binding.llPackage1.setBackgroundResource(R.mipmap.bg_package_noch);
                binding.llPackage2.setBackgroundResource(R.mipmap.bg_package_noch);
                binding.llPackage3.setBackgroundResource(R.mipmap.bg_package_choose);

                binding.tvYearTop.setTextColor(Color.parseColor("#ff979797"));
                binding.tvMonthTop.setTextColor(Color.parseColor("#ff979797"));
                binding.tvHlfyearTop.setTextColor(Color.parseColor("#ffffffff"));

                binding.tvYearType.setTextColor(Color.parseColor("#ff101010"));
                binding.tvMonthType.setTextColor(Color.parseColor("#ff101010"));
                binding.tvHlfyearType.setTextColor(Color.parseColor("#ffeebb7e"));

                binding.tvYearUnit.setTextColor(getResources().getColor(R.color.package_c_text2));
                binding.tvMonthUnit.setTextColor(getResources().getColor(R.color.package_c_text2));
                binding.tvHlfyearUnit.setTextColor(getResources().getColor(R.color.package_c_text1));

                binding.tvYearNum.setTextColor(getResources().getColor(R.color.package_c_text2));
                binding.tvMonthNum.setTextColor(getResources().getColor(R.color.package_c_text2));
                binding.tvHlfyearNum.setTextColor(getResources().getColor(R.color.package_c_text1));

                break;
        }
    }

    /**
     * Wires the back arrow, the package cards, the payment-method toggles, the agreement link and
     * the submit button; each uses NoFastClickListener, so repeated taps are filtered.
     */
    private void initClick() {
        // Behaves like the hardware back key: clears the paying flag, refreshes the ad config and
        // then shows the discount dialog on either outcome.
        binding.ivBack.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                MyApplication.getInstance().setPaying(false);
                MyApplication.getInstance().getADConfigInfo(MemberCenterActivity.this, MemberCenterActivity.this, new MyApplication.OnHttpListener() {
                    @Override
                    public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                        dialogShowDiscount.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialogShowDiscount.show();
                    }
                });
            }
        });
        // The first card's listener sits on rlPackage1 while the other two sit on their ll
        // containers. Before the packages load, the stored id is still 0.
        binding.rlPackage1.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                payOrderId = payOrderId_0;
                setVipClick(0);
            }
        });
        binding.llPackage2.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                payOrderId = payOrderId_1;
                setVipClick(1);
            }
        });
        binding.llPackage3.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                payOrderId = payOrderId_2;
                setVipClick(2);
            }
        });
        // Switches to WeChat; only mPayType matters to the payment logic, and the resource swaps
        // just mirror it on screen.
        binding.llWechatPay.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                binding.llWechatPay.setBackgroundResource(R.drawable.bg_pay_choose);
                binding.llAliPay.setBackgroundResource(R.drawable.bg_pay_noch);
                binding.ivWechat.setImageResource(R.mipmap.ic_choose);
                binding.ivAlipay.setImageResource(R.drawable.bg_nochoose);
                mPayType = 1;
            }
        });
        // Switches to Alipay by setting mPayType to 2 and swapping the highlight between the two
        // rows.
        binding.llAliPay.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                binding.llWechatPay.setBackgroundResource(R.drawable.bg_pay_noch);
                binding.llAliPay.setBackgroundResource(R.drawable.bg_pay_choose);
                binding.ivWechat.setImageResource(R.drawable.bg_nochoose);
                binding.ivAlipay.setImageResource(R.mipmap.ic_choose);
                mPayType = 2;
            }
        });
        binding.tvAgreement.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the payment agreement URL held by the application in a web screen.
                WebActivity.start(MemberCenterActivity.this, MyApplication.getInstance().getmPayUrl());
            }
        });
        // Submit runs a chain: sceneConfig, then either a detour or payment. When the saved VIP
        // dialog status is 1, it opens MarketCommentActivity with dialogType "vip" instead of
        // paying. Otherwise it fetches the coupon, keeps its id, and pays or logs in first. Errors
        // in sceneConfig or getCoupon end the chain with no message.
        binding.tvSubmit.setOnClickListener(new NoFastClickListener() {
            @Override
            protected void onSingleClick() {
                HttpUtils.getInstance().sceneConfig(MemberCenterActivity.this, new HttpUtils.OnHttpListener() {
                    @Override
                    public void onSuccess(String string) {
                        if (SPUtils.getInstance().getVipDialogStatus() == 1) {
                            MyApplication.getInstance().dialogType = "vip";
                            startActivity(new Intent(MemberCenterActivity.this, MarketCommentActivity.class));
                        } else {
                            HttpUtils.getInstance().getCoupon(MemberCenterActivity.this, new HttpUtils.OnADListener() {
                                @Override
                                public void onSuccess(CouponEntity couponEntity) {
                                    // The coupon id is re-read on each submit so the order carries
                                    // the coupon valid now, not the one shown when prices were
                                    // drawn.
                                    if (couponEntity.getData() != null) {
                                        couponId = couponEntity.getData().getId();
                                    }
                                    if (MyApplication.getInstance().isLogin()) {
                                        if (mPayType == 1) {
                                            getWXPay();
                                        } else {
                                            getALiPay();
                                        }
                                    } else {
                                        // Without login no order is made here. Payment resumes in
                                        // OwnLogin after the auth code arrives through
                                        // "wxcode_center".
                                        WXLogin();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

            }
        });
    }

    /**
     * Shows a toast and stops when the WeChat app is absent. Otherwise it sends an auth request
     * for the snsapi_userinfo scope and records "center" as the origin, so the returned code is
     * routed back to this screen.
     */
    private void WXLogin() {
        boolean wxInstall = MyApplication.getInstance().getIwxapi().isWXAppInstalled();
        if (!wxInstall) {
            ToastUtils.showToast(this, "您还未安装微信客户端！");
        } else {
            // Paying is set true before leaving for WeChat, so the flag is already raised while
            // the user is in the other app.
            MyApplication.getInstance().setPaying(true);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            MyApplication.getInstance().getIwxapi().sendReq(req);
            MyApplication.getInstance().setFromActivity("center");
        }

    }

    /**
     * Exchanges wxCode for a login, sending the package, SDK level, device id, app version,
     * channel and OAID. On success it updates the header and application login state, installs the
     * token header, refreshes VIP expiry and continues with the selected payment. Last, it stores
     * the login JSON in MMKV. A login error is only logged.
     */
    private void OwnLogin() {
        try {
            // Reads this app's own version name; a NameNotFoundException is rethrown unchecked
            // rather than handled.
            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            EasyHttp.post("/renren-api/api/weChatLogin")
                    .bindLife(this)
                    .json(Interface.WXLogin.packageName, getPackageName())
                    .json(Interface.WXLogin.code, wxCode)
                    .json(Interface.WXLogin.deviceVersion, Build.VERSION.SDK_INT)
                    .json(Interface.WXLogin.deviceId, DeviceUtils.getUniqueDeviceId())
                    .json(Interface.WXLogin.versionNumber, versionName)
                    .json(Interface.WXLogin.agentId, Utils.getChannelName())
                    .json(Interface.WXLogin.fileId, SPUtils.getInstance().getOaid())
                    .execute(new ExSimpleCallBack<WXLoginEntity>(this) {
                        @Override
                        public void onError(ApiException e) {

                            Log.i("Dev", "onError: " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(WXLoginEntity wxLoginEntity) {
                            Log.i("Dev", "wx登录onSuccess");
                            //                            用户信息储存
                            Glide.with(MemberCenterActivity.this).load(wxLoginEntity.getData().getHeadImgUrl()).into(binding.rivAvatar);
                            binding.tvName.setText(wxLoginEntity.getData().getNickname());
                            MyApplication.getInstance().setToken(wxLoginEntity.getData().getToken());
                            MyApplication.getInstance().setLogin(true);
                            MyApplication.getInstance().setWxLoginEntity(wxLoginEntity);
                            getVipTime();
                            if (!TextUtils.isEmpty(wxLoginEntity.getData().getToken())) {
                                // The token goes into the application's shared header object and
                                // is re-registered as EasyHttp's common headers. This must happen
                                // before getWXPay or getALiPay below, so the order request carries
                                // it.
                                HttpHeaders headers = MyApplication.getInstance().getEasyhttpHeaders();
                                headers.put("token", wxLoginEntity.getData().getToken());
                                EasyHttp.getInstance().addCommonHeaders(headers);
                            }
                            // Uses the payment method picked before login, so the user's choice
                            // survives the trip to WeChat and back.
                            if (mPayType == 1) {
                                getWXPay();
                            } else {
                                getALiPay();
                            }
                            mmkv.putString("loginInfo", new Gson().toJson(wxLoginEntity));
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads membership status and shows the expiry or "not a member". On error code 10020 or 10021
     * it posts refreshToken, sets the new token and a JSON content type as common headers, and
     * calls itself again. No counter limits these retries.
     */
    private void getVipTime() {
        EasyHttp.post("/renren-api/api/vipInfo")
                .bindLife(MemberCenterActivity.this)
                .execute(new ExSimpleCallBack<VipEntity>(MemberCenterActivity.this) {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("Dev", "getVipTime onError: " + e.getMessage());
                        // Other error codes are only logged, leaving the VIP text as it was.
                        if (e.getCode() == 10020 || (e.getCode() == 10021)) {
                            EasyHttp.post("/renren-api/api/refreshToken")
                                    .json(Interface.reflashToken.packageName, getPackageName())
                                    .json(Interface.reflashToken.userId, MyApplication.getInstance().getWxLoginEntity().getData().getId())
                                    .execute(new SimpleCallBack<String>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            Log.i("Dev", "reflashToken onError: " + e.getMessage());
                                        }

                                        @Override
                                        public void onSuccess(String o) {
                                            Log.i("Dev", "reflashToken onSuccess");
                                            if (!TextUtils.isEmpty(o)) {
                                                WXLoginEntity wxLoginEntity = new Gson().fromJson(o, WXLoginEntity.class);
                                                String token = wxLoginEntity.getData().getToken();
                                                HttpHeaders header = new HttpHeaders();
                                                header.put("Content-Type", "application/json");
                                                header.put("token", token);
                                                EasyHttp.getInstance().addCommonHeaders(header);
                                                getVipTime();
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onSuccess(VipEntity vipEntity) {
                        Log.i("Dev", "getVipTime onSuccess: " + new Gson().toJson(vipEntity));
                        // Updates the application-wide VIP flag so other screens read the same
                        // state as this label.
                        MyApplication.getInstance().setVip(vipEntity.getData().isIsMember());
                        MyApplication.getInstance().getWxLoginEntity();
                        if (vipEntity.getData().isIsMember()) {
                            binding.tvVipInfo.setText("会员到期时间：" + vipEntity.getData().getTime());
                        } else {
                            binding.tvVipInfo.setText("尚未开通会员");
                        }
                    }
                });
    }

    /**
     * Creates a WeChat order for payOrderId with device ids, channel, ad site id, OAID and
     * couponId. bdDid uses AppLog's device id while the application's bd_id still equals the
     * literal "bd_id", and bd_id otherwise. Codes 10020 and 10021 go to refreshToken("2") for a
     * retry. Other errors are toasted.
     */
    private void getWXPay() {
        EasyHttp.post("/renren-api/api/wx/pay/createOrderByConfig")
                .bindLife(this)
                .json(Interface.getWXPay.packageName, getPackageName())
                .json(Interface.getWXPay.id, payOrderId)
                .json(Interface.getWXPay.agentId, Utils.getChannelName())
                .json(Interface.getWXPay.deviceId, DeviceUtils.getUniqueDeviceId())
                .json(Interface.getWXPay.androidId, DeviceUtils.getAndroidID())
                .json(Interface.getWXPay.bdDid, MyApplication.getInstance().bd_id.equals("bd_id") ? AppLog.getDid() : MyApplication.getInstance().bd_id)
                .json(Interface.getWXPay.apiKey, "YOUR_API_KEY")
                .json(Interface.getWXPay.siteId, MyApplication.AD_App_id)
                .json(Interface.getWXPay.fileId, SPUtils.getInstance().getOaid())
                .json(Interface.getWXPay.couponId, couponId)
                .execute(new ExSimpleCallBack<WXPayEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("Dev", "getWXPay onError: " + e.getMessage());
                        if (e.getCode() == 10020 || (e.getCode() == 10021)) {
                            refreshToken("2");
                        } else {
                            ToastUtils.showToast(MemberCenterActivity.this, e.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(WXPayEntity wxPayEntity) {
                        Log.i("Dev", "getWXPay onSuccess: " + new Gson().toJson(wxPayEntity));
                        // The flag is raised again here because the paying state may have been
                        // cleared by leaving and returning before this order.
                        MyApplication.getInstance().setPaying(true);
                        openWXAppToPay(wxPayEntity);
                    }
                });
    }

    /**
     * Same request shape as getWXPay against the Alipay endpoint. A retry uses refreshToken("1"),
     * and success hands the returned order string to the Alipay SDK.
     */
    private void getALiPay() {
        EasyHttp.post("/renren-api/api/alipay/appAilPay")
                .bindLife(this)
                .json(Interface.getALiPay.packageName, getPackageName())
                .json(Interface.getALiPay.id, payOrderId)
                .json(Interface.getALiPay.agentId, Utils.getChannelName())
                .json(Interface.getALiPay.deviceId, DeviceUtils.getUniqueDeviceId())
                .json(Interface.getALiPay.androidId, DeviceUtils.getAndroidID())
                .json(Interface.getALiPay.bdDid, MyApplication.getInstance().bd_id.equals("bd_id") ? AppLog.getDid() : MyApplication.getInstance().bd_id)
                .json(Interface.getALiPay.apiKey, "YOUR_API_KEY")
                .json(Interface.getALiPay.siteId, MyApplication.AD_App_id)
                .json(Interface.getALiPay.fileId, SPUtils.getInstance().getOaid())
                .json(Interface.getALiPay.couponId, couponId)
                .execute(new ExSimpleCallBack<ALiPayEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("Dev", "getALiPay onError: " + e.getMessage());
                        if (e.getCode() == 10020 || (e.getCode() == 10021)) {
                            refreshToken("1");
                        } else {
                            ToastUtils.showToast(MemberCenterActivity.this, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ALiPayEntity aLiPayEntity) {
                        Log.i("Dev", "getALiPay onSuccess: " + new Gson().toJson(aLiPayEntity));
                        MyApplication.getInstance().setPaying(true);
                        openAliAppToPay(aLiPayEntity);
                    }
                });
    }

    /**
     * Fetches a new token for the stored user id and installs it, with a JSON content type, as the
     * common headers. It then re-sends the order: "2" repeats getWXPay and "1" repeats getALiPay,
     * and any other value sends nothing. An empty response or an error only logs.
     */
    private void refreshToken(String type) {
        EasyHttp.post("/renren-api/api/refreshToken")
                .json(Interface.reflashToken.packageName, activity.getPackageName())
                .json(Interface.reflashToken.userId, MyApplication.getInstance().getWxLoginEntity().getData().getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("Dev", "reflashToken onError: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String o) {
                        Log.i("Dev", "reflashToken onSuccess");
                        if (!TextUtils.isEmpty(o)) {
                            // The raw response is parsed as a login entity to take the fresh token
                            // from its data.
                            WXLoginEntity wxLoginEntity = new Gson().fromJson(o, WXLoginEntity.class);
                            String token = wxLoginEntity.getData().getToken();
                            HttpHeaders header = new HttpHeaders();
                            header.put("Content-Type", "application/json");
                            header.put("token", token);
                            EasyHttp.getInstance().addCommonHeaders(header);
                            if (type.equals("2")) {
                                getWXPay();
                            }
                            if (type.equals("1")) {
                                getALiPay();
                            }
                        }
                    }
                });
    }

    private void openWXAppToPay(WXPayEntity wxPayEntity) {
        // Builds the WeChat PayReq from the fields the server returned with the order.
        // packageValue is the fixed "Sign=WXPay" that the WeChat SDK uses for app payments. The
        // outcome does not come back through the empty send callback; success arrives through the
        // "wxPaySucceed" event observed in initview.
        IWXAPI api = WXAPIFactory.createWXAPI(MemberCenterActivity.this, MyApplication.getInstance().getWX_APP_ID());

        PayReq request = new PayReq();
        request.appId = wxPayEntity.getData().getAppid();
        request.partnerId = wxPayEntity.getData().getPartnerid();
        request.prepayId = wxPayEntity.getData().getPrepayid();
        request.nonceStr = wxPayEntity.getData().getNoncestr();
        request.timeStamp = wxPayEntity.getData().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = wxPayEntity.getData().getSign();
        api.sendReq(request, new SendReqCallback() {
            @Override
            public void onSendFinish(boolean b) {

            }
        });
    }

    private void openAliAppToPay(ALiPayEntity aLiPayEntity) {
        // The Alipay SDK call blocks, so it runs off the main thread and posts its result to mHandler
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 with true shows the SDK's own loading indicator while it waits for the
                // Alipay result.
                PayTask alipay = new PayTask(MemberCenterActivity.this);
                Map<String, String> result = alipay.payV2(aLiPayEntity.getData(), true);

                Log.i("msp", result.toString());
                // The result map is handed to mHandler so its handling, with toasts and finish,
                // runs on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction on the main thread, so it handles messages on the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The paying flag is cleared and "reflashVip" posted before the result is read, so
            // both happen for every Alipay outcome.
            if (msg.what == SDK_PAY_FLAG) {
                String text = "";
                MyApplication.getInstance().setPaying(false);
                //                刷新会员信息
                LiveEventBus.get("reflashVip").post("");
                Map<String, String> payResult;
                payResult = (Map<String, String>) msg.obj;
                // The "result" entry holds JSON; its alipay_trade_app_pay_response msg is shown as
                // the success text when it equals "Success", and as raw text otherwise. An empty
                // map or empty result shows no toast.
                if ((payResult.size() > 0)) {
                    Object o = payResult.get("result");
                    if (!TextUtils.isEmpty((String) o)) {
                        String content = (String) o;
                        AliAccessTokenBean dataBean = GsonUtils.stringToObject(content, AliAccessTokenBean.class);
                        AliAccessTokenBean.AlipayTradeAppPayResponseBean alipayTradeAppPayResponse = dataBean.getAlipay_trade_app_pay_response();
                        text = alipayTradeAppPayResponse.getMsg();
                        ToastUtils.showToast(MemberCenterActivity.this, text.equals("Success") ? "支付成功" : text);
                    }
                }
//                埋点
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("AliPay", "支付成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3("vip_pay", jsonObject);
                // Finishes after the ad config request on both outcomes, so the screen always
                // closes after an Alipay attempt.
                MyApplication.getInstance().getADConfigInfo(MemberCenterActivity.this, MemberCenterActivity.this, new MyApplication.OnHttpListener() {
                    @Override
                    public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }
                });

            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending Alipay result so handleMessage cannot call finish or show toasts after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Undoes the registration done in onCreate, so the application lists do not keep this
        // activity or its root view.
        MyApplication.getInstance().getAllActivityList().remove(this);
        MyApplication.getInstance().getAllRootViewList().remove(binding.rootView);

    }
}
