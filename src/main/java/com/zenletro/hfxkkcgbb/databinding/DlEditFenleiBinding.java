/*
 * Supplies inflate and bind helpers for dl_edit_fenlei; the binding has no fields of its own, so
 * views are reached through the root held by the parent class. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which call the
 * library with this layout id.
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

public abstract class DlEditFenleiBinding extends ViewDataBinding {
  /**
   * Takes no views, only the component, the root and the number of observed fields.
   */
  protected DlEditFenleiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DlEditFenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlEditFenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view becomes a child of root; otherwise root only lends
    // layout params.
    return ViewDataBinding.<DlEditFenleiBinding>inflateInternal(inflater, R.layout.dl_edit_fenlei, root, attachToRoot, component);
  }

  @NonNull
  public static DlEditFenleiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlEditFenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlEditFenleiBinding>inflateInternal(inflater, R.layout.dl_edit_fenlei, null, false, component);
  }

  public static DlEditFenleiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlEditFenleiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dl_edit_fenlei.
    return (DlEditFenleiBinding)bind(component, view, R.layout.dl_edit_fenlei);
  }
}
