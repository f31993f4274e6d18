/*
 * Exposes the views of the ac_main layout as typed final fields: a MyBtBar, two FrameLayouts and
 * the root RelativeLayout. Static factories create or attach the binding. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.ac_main, either under a given parent or
 * with no parent, and bind wraps an already inflated view. Each overload that takes no component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which holds the layout id.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.myapp.mycustom.MyBtBar;

public abstract class AcMainBinding extends ViewDataBinding {
  /**
   * Typed as the MyBtBar class, so the matching layout element must be that class or a subclass
   * for the binding's cast to succeed.
   */
  @NonNull
  public final MyBtBar btBar;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final FrameLayout myFl;

  @NonNull
  public final RelativeLayout myRoot;

  /**
   * Stores the four views unchanged, in the order btBar, flView, myFl, myRoot. Whatever supplies
   * them must follow the same order.
   */
  protected AcMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyBtBar btBar, FrameLayout flView, FrameLayout myFl, RelativeLayout myRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBar = btBar;
    this.flView = flView;
    this.myFl = myFl;
    this.myRoot = myRoot;
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a root is given with attachToRoot false, it only supplies layout params and the tree
    // stays unattached.
    return ViewDataBinding.<AcMainBinding>inflateInternal(inflater, R.layout.ac_main, root, attachToRoot, component);
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the returned root has no container until the caller adds it.
    return ViewDataBinding.<AcMainBinding>inflateInternal(inflater, R.layout.ac_main, null, false, component);
  }

  public static AcMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to ac_main, the layout id used for the lookup.
    return (AcMainBinding)bind(component, view, R.layout.ac_main);
  }
}
