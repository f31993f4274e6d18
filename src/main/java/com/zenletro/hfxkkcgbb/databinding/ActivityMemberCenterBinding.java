/*
 * Holds typed references to every view with an id in the activity_member_center layout. The static
 * inflate and bind methods pass R.layout.activity_member_center to ViewDataBinding, which
 * constructs the generated subclass. That subclass supplies each view to the protected
 * constructor, which stores it in a final field. Compared with ActivityMemberCenter2Binding, it
 * adds headLayout, rivAvatar, tvName, tvVipInfo, vipLayout, the tvCommend texts and a second unit
 * text per package, and holds tvSubmit as a TextView. It has no imgVipTop, no daily price texts
 * and no ViewPager2.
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

import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.myapp.util.SunRoundImageView;

/**
 * Abstract, so callers work with this type while a generated subclass fills the fields. The fields
 * ending in 1, 2 and 3 are parallel sets, one per package.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headLayout;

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

  /**
   * Declared as the app's own SunRoundImageView. The view with this id in the layout must be that
   * class, or the subclass's cast fails during construction.
   */
  @NonNull
  public final SunRoundImageView rivAvatar;

  @NonNull
  public final RelativeLayout rlPackage1;

  @NonNull
  public final RelativeLayout rlPackage2;

  @NonNull
  public final RelativeLayout rlPackage3;

  /**
   * The layout's outermost view, a RelativeLayout, rather than one of its children.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCommend1;

  @NonNull
  public final TextView tvCommend2;

  @NonNull
  public final TextView tvCommend3;

  @NonNull
  public final TextView tvHlfyearNum;

  @NonNull
  public final TextView tvHlfyearTop;

  @NonNull
  public final TextView tvHlfyearType;

  @NonNull
  public final TextView tvHlfyearUnit;

  /**
   * Each package set has a second unit text beside the first: tvYearUnit2, tvMonthUnit2 and
   * tvHlfyearUnit2.
   */
  @NonNull
  public final TextView tvHlfyearUnit2;

  @NonNull
  public final TextView tvMonthNum;

  @NonNull
  public final TextView tvMonthTop;

  @NonNull
  public final TextView tvMonthType;

  @NonNull
  public final TextView tvMonthUnit;

  @NonNull
  public final TextView tvMonthUnit2;

  @NonNull
  public final TextView tvName;

  /**
   * A TextView here but an ImageView in ActivityMemberCenter2Binding, so text can be set on this
   * one directly.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvYearNum;

  @NonNull
  public final TextView tvYearTop;

  @NonNull
  public final TextView tvYearType;

  @NonNull
  public final TextView tvYearUnit;

  @NonNull
  public final TextView tvYearUnit2;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Called only by subclasses, with the views in exactly this parameter order. _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass will register.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headLayout, ImageView ivAlipay, ImageView ivBack, ImageView ivWechat,
      LinearLayout llAliPay, LinearLayout llPackage1, LinearLayout llPackage2,
      LinearLayout llPackage3, LinearLayout llPay, LinearLayout llWechatPay, TextView originalPrice1,
      TextView originalPrice2, TextView originalPrice3, SunRoundImageView rivAvatar,
      RelativeLayout rlPackage1, RelativeLayout rlPackage2, RelativeLayout rlPackage3,
      RelativeLayout rootView, ConstraintLayout topLayout, TextView tvAgreement,
      TextView tvCommend1, TextView tvCommend2, TextView tvCommend3, TextView tvHlfyearNum,
      TextView tvHlfyearTop, TextView tvHlfyearType, TextView tvHlfyearUnit, TextView tvHlfyearUnit2,
      TextView tvMonthNum, TextView tvMonthTop, TextView tvMonthType, TextView tvMonthUnit,
      TextView tvMonthUnit2, TextView tvName, TextView tvSubmit, TextView tvVipInfo,
      TextView tvYearNum, TextView tvYearTop, TextView tvYearType, TextView tvYearUnit,
      TextView tvYearUnit2, LinearLayout vipLayout) {
    // The superclass constructor must run first, as Java requires, before the final view fields
    // can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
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
    this.rivAvatar = rivAvatar;
    this.rlPackage1 = rlPackage1;
    this.rlPackage2 = rlPackage2;
    this.rlPackage3 = rlPackage3;
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.tvAgreement = tvAgreement;
    this.tvCommend1 = tvCommend1;
    this.tvCommend2 = tvCommend2;
    this.tvCommend3 = tvCommend3;
    this.tvHlfyearNum = tvHlfyearNum;
    this.tvHlfyearTop = tvHlfyearTop;
    this.tvHlfyearType = tvHlfyearType;
    this.tvHlfyearUnit = tvHlfyearUnit;
    this.tvHlfyearUnit2 = tvHlfyearUnit2;
    this.tvMonthNum = tvMonthNum;
    this.tvMonthTop = tvMonthTop;
    this.tvMonthType = tvMonthType;
    this.tvMonthUnit = tvMonthUnit;
    this.tvMonthUnit2 = tvMonthUnit2;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvVipInfo = tvVipInfo;
    this.tvYearNum = tvYearNum;
    this.tvYearTop = tvYearTop;
    this.tvYearType = tvYearType;
    this.tvYearUnit = tvYearUnit;
    this.tvYearUnit2 = tvYearUnit2;
    this.vipLayout = vipLayout;
  }

  /**
   * Fills in DataBindingUtil's default component. root and attachToRoot behave as in
   * LayoutInflater: with true, the new hierarchy is added to root.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class inflateInternal creates.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * somewhere itself.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are fixed here, so layout params come from no parent.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_member_center layout, because the resource
   * id used below is fixed.
   */
  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on that fixed layout id mapping to a subclass of this type.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
