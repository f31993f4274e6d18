/*
 * Provides inflate and bind helpers for the dl_fenlei layout without any view fields. The two
 * overloads that omit a component look up DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants. Those variants pass the layout id to inflateInternal or bind.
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

public abstract class DlFenleiBinding extends ViewDataBinding {
  /**
   * Subclasses pass no views; the root stays reachable through the parent class.
   */
  protected DlFenleiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DlFenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlFenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlFenleiBinding>inflateInternal(inflater, R.layout.dl_fenlei, root, attachToRoot, component);
  }

  @NonNull
  public static DlFenleiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlFenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlFenleiBinding>inflateInternal(inflater, R.layout.dl_fenlei, null, false, component);
  }

  public static DlFenleiBinding bind(@NonNull View view) {
    // Uses the default component; the view must already hold the dl_fenlei layout for the cast in
    // the called overload to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlFenleiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlFenleiBinding)bind(component, view, R.layout.dl_fenlei);
  }
}
