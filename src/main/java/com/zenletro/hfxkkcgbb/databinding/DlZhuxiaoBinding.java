/*
 * Typed factories for the dl_zhuxiao layout binding. The inflate overloads reach inflateInternal
 * with R.layout.dl_zhuxiao, and the bind overloads reach the framework's bind for the same id. The
 * forms without a component pass DataBindingUtil.getDefaultComponent(), so most callers need not
 * supply one.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;

public abstract class DlZhuxiaoBinding extends ViewDataBinding {
  /**
   * Carries no view references, because the generated subclass maps no views with ids.
   */
  protected DlZhuxiaoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DlZhuxiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlZhuxiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params; attachToRoot decides whether the inflated view is added to root as
    // well.
    return ViewDataBinding.<DlZhuxiaoBinding>inflateInternal(inflater, R.layout.dl_zhuxiao, root, attachToRoot, component);
  }

  @NonNull
  public static DlZhuxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlZhuxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the returned root itself.
    return ViewDataBinding.<DlZhuxiaoBinding>inflateInternal(inflater, R.layout.dl_zhuxiao, null, false, component);
  }

  public static DlZhuxiaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlZhuxiaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework chooses the binding class by layout id, so the view has to come from
    // dl_zhuxiao for this cast to hold.
    return (DlZhuxiaoBinding)bind(component, view, R.layout.dl_zhuxiao);
  }
}
