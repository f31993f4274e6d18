/*
 * Exposes the views of the ac_kaitong_succ layout, a root RelativeLayout, an ImageView and a
 * TextView, as typed final fields. It also supplies static factories. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with R.layout.ac_kaitong_succ, either under a given
 * parent or detached, and bind wraps a view inflated earlier. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and call the deprecated twin, which is
 * the only place each path names the layout id.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;

public abstract class AcKaitongSuccBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout myRoot;

  @NonNull
  public final ImageView pcBack;

  @NonNull
  public final TextView tToMain;

  /**
   * Stores the three views unchanged. A subclass finds them in the inflated tree and passes them
   * in this order: root, pcBack, tToMain.
   */
  protected AcKaitongSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout myRoot, ImageView pcBack, TextView tToMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRoot = myRoot;
    this.pcBack = pcBack;
    this.tToMain = tToMain;
  }

  @NonNull
  public static AcKaitongSuccBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcKaitongSuccBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the new tree is added to root. The binding is returned either
    // way.
    return ViewDataBinding.<AcKaitongSuccBinding>inflateInternal(inflater, R.layout.ac_kaitong_succ, root, attachToRoot, component);
  }

  @NonNull
  public static AcKaitongSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcKaitongSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<AcKaitongSuccBinding>inflateInternal(inflater, R.layout.ac_kaitong_succ, null, false, component);
  }

  public static AcKaitongSuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcKaitongSuccBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's binding was created for ac_kaitong_succ. That is the
    // layout id given to the lookup.
    return (AcKaitongSuccBinding)bind(component, view, R.layout.ac_kaitong_succ);
  }
}
