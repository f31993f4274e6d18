/*
 * Binding base for pop_person_info. It exposes the layout's two text views as public final fields,
 * set once by the generated subclass's constructor. It also offers the same static inflate and
 * bind factories as other bindings, all resolving to R.layout.pop_person_info. Forms without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;

public abstract class PopPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvMeCenter;

  protected PopPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAbout, TextView tvMeCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAbout = tvAbout;
    this.tvMeCenter = tvMeCenter;
  }

  @NonNull
  public static PopPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only lends
    // layout params.
    return ViewDataBinding.<PopPersonInfoBinding>inflateInternal(inflater, R.layout.pop_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static PopPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller adds the returned root where it is needed.
    return ViewDataBinding.<PopPersonInfoBinding>inflateInternal(inflater, R.layout.pop_person_info, null, false, component);
  }

  public static PopPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework picks the binding by layout id, so the view must be the root of a
    // pop_person_info inflation.
    return (PopPersonInfoBinding)bind(component, view, R.layout.pop_person_info);
  }
}
