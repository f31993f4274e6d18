/*
 * Gives typed access to every view with an id in the activity_member_center2 layout, built on the
 * data binding library. The static inflate and bind methods pass R.layout.activity_member_center2
 * to ViewDataBinding, which creates the concrete subclass. That subclass hands each view to the
 * protected constructor, which stores it in a final field. After construction, a binding keeps
 * pointing at the same view objects for its whole life. Overloads without a component argument
 * fill in DataBindingUtil's default component and then call the deprecated overloads that take
 * one.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenletro.hfxkkcgbb.R;

/**
 * Abstract so that mapping views to fields lives in a generated subclass, while callers only see
 * this type. The fields ending in 1, 2 and 3 form three parallel sets of package views.
 */
public abstract class ActivityMemberCenter2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVipTop;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llPackage1;

  @NonNull
  public final LinearLayout llPackage2;

  @NonNull
  public final LinearLayout llPackage3;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView originalPrice1;

  @NonNull
  public final TextView originalPrice2;

  @NonNull
  public final TextView originalPrice3;

  @NonNull
  public final RelativeLayout rlPackage1;

  @NonNull
  public final RelativeLayout rlPackage2;

  @NonNull
  public final RelativeLayout rlPackage3;

  /**
   * The outermost view of the layout itself rather than a child. The subclass takes it from slot 0
   * of its bindings array.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDailyPrice1;

  @NonNull
  public final TextView tvDailyPrice2;

  @NonNull
  public final TextView tvDailyPrice3;

  @NonNull
  public final TextView tvHlfyearNum;

  @NonNull
  public final TextView tvHlfyearTop;

  @NonNull
  public final TextView tvHlfyearType;

  @NonNull
  public final TextView tvHlfyearUnit;

  @NonNull
  public final TextView tvMonthNum;

  @NonNull
  public final TextView tvMonthTop;

  @NonNull
  public final TextView tvMonthType;

  @NonNull
  public final TextView tvMonthUnit;

  /**
   * Typed as ImageView here, while the field of the same name in ActivityMemberCenterBinding is a
   * TextView. Code shared by the two screens cannot treat tvSubmit as one type.
   */
  @NonNull
  public final ImageView tvSubmit;

  @NonNull
  public final TextView tvYearNum;

  @NonNull
  public final TextView tvYearTop;

  @NonNull
  public final TextView tvYearType;

  @NonNull
  public final TextView tvYearUnit;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Only subclasses call this. The arguments must arrive in exactly this order, each already cast
   * to its declared view type. _localFieldCount is the number of observable fields the subclass
   * tracks, and ActivityMemberCenter2BindingImpl passes 0.
   */
  protected ActivityMemberCenter2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVipTop, ImageView ivAlipay, ImageView ivBack, ImageView ivWechat,
      LinearLayout llAliPay, LinearLayout llPackage1, LinearLayout llPackage2,
      LinearLayout llPackage3, LinearLayout llPay, LinearLayout llWechatPay, TextView originalPrice1,
      TextView originalPrice2, TextView originalPrice3, RelativeLayout rlPackage1,
      RelativeLayout rlPackage2, RelativeLayout rlPackage3, RelativeLayout rootView,
      ConstraintLayout topLayout, TextView tvAgreement, TextView tvDailyPrice1,
      TextView tvDailyPrice2, TextView tvDailyPrice3, TextView tvHlfyearNum,
      TextView tvHlfyearTop, TextView tvHlfyearType, TextView tvHlfyearUnit, TextView tvMonthNum,
      TextView tvMonthTop, TextView tvMonthType, TextView tvMonthUnit, ImageView tvSubmit,
      TextView tvYearNum, TextView tvYearTop, TextView tvYearType, TextView tvYearUnit,
      ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVipTop = imgVipTop;
    this.ivAlipay = ivAlipay;
    this.ivBack = ivBack;
    this.ivWechat = ivWechat;
    this.llAliPay = llAliPay;
    this.llPackage1 = llPackage1;
    this.llPackage2 = llPackage2;
    this.llPackage3 = llPackage3;
    this.llPay = llPay;
    this.llWechatPay = llWechatPay;
    this.originalPrice1 = originalPrice1;
    this.originalPrice2 = originalPrice2;
    this.originalPrice3 = originalPrice3;
    this.rlPackage1 = rlPackage1;
    this.rlPackage2 = rlPackage2;
    this.rlPackage3 = rlPackage3;
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.tvAgreement = tvAgreement;
    this.tvDailyPrice1 = tvDailyPrice1;
    this.tvDailyPrice2 = tvDailyPrice2;
    this.tvDailyPrice3 = tvDailyPrice3;
    this.tvHlfyearNum = tvHlfyearNum;
    this.tvHlfyearTop = tvHlfyearTop;
    this.tvHlfyearType = tvHlfyearType;
    this.tvHlfyearUnit = tvHlfyearUnit;
    this.tvMonthNum = tvMonthNum;
    this.tvMonthTop = tvMonthTop;
    this.tvMonthType = tvMonthType;
    this.tvMonthUnit = tvMonthUnit;
    this.tvSubmit = tvSubmit;
    this.tvYearNum = tvYearNum;
    this.tvYearTop = tvYearTop;
    this.tvYearType = tvYearType;
    this.tvYearUnit = tvYearUnit;
    this.vp2Content = vp2Content;
  }

  /**
   * With attachToRoot true, the inflated hierarchy is added to root. With a null root, no parent
   * is available to build layout params from.
   */
  @NonNull
  public static ActivityMemberCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id. The layout id is what
    // selects the binding class that gets created.
    return ViewDataBinding.<ActivityMemberCenter2Binding>inflateInternal(inflater, R.layout.activity_member_center2, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false for attachToRoot, as the overload below shows. The
   * caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityMemberCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false are fixed here, so no parent is ever involved.
    return ViewDataBinding.<ActivityMemberCenter2Binding>inflateInternal(inflater, R.layout.activity_member_center2, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_member_center2 layout, since the
   * layout id passed on below is fixed to that resource.
   */
  public static ActivityMemberCenter2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberCenter2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id names this class's layout.
    return (ActivityMemberCenter2Binding)bind(component, view, R.layout.activity_member_center2);
  }
}
