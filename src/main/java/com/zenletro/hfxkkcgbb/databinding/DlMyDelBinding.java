/*
 * Declares no view fields and offers inflate and bind helpers for dl_my_del. Variants without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to deprecated ones that take
 * it explicitly. Each variant passes the layout id on.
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

public abstract class DlMyDelBinding extends ViewDataBinding {
  /**
   * No view arguments: callers pass only the component, the root and the observed-field count.
   */
  protected DlMyDelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DlMyDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlMyDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, root supplies layout params
    // only.
    return ViewDataBinding.<DlMyDelBinding>inflateInternal(inflater, R.layout.dl_my_del, root, attachToRoot, component);
  }

  @NonNull
  public static DlMyDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlMyDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and the view is not attached.
    return ViewDataBinding.<DlMyDelBinding>inflateInternal(inflater, R.layout.dl_my_del, null, false, component);
  }

  public static DlMyDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlMyDelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dl_my_del.
    return (DlMyDelBinding)bind(component, view, R.layout.dl_my_del);
  }
}
