/*
 * Exposes the views of the ac_add_cla layout, an EditText, the root RelativeLayout, an ImageView
 * and a TextView, as typed final fields. Static factories create or attach the binding. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.ac_add_cla, and bind
 * wraps an existing view. Each overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which is where the
 * layout id is supplied.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;

public abstract class AcAddClaBinding extends ViewDataBinding {
  @NonNull
  public final EditText eName;

  @NonNull
  public final RelativeLayout myRoot;

  @NonNull
  public final ImageView pcBack;

  @NonNull
  public final TextView tSav;

  /**
   * Assigns the four views in parameter order. The implementation must pass them in this order,
   * not in the order of their slots in the bindings array.
   */
  protected AcAddClaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText eName, RelativeLayout myRoot, ImageView pcBack, TextView tSav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eName = eName;
    this.myRoot = myRoot;
    this.pcBack = pcBack;
    this.tSav = tSav;
  }

  @NonNull
  public static AcAddClaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAddClaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, and the binding is still
    // returned.
    return ViewDataBinding.<AcAddClaBinding>inflateInternal(inflater, R.layout.ac_add_cla, root, attachToRoot, component);
  }

  @NonNull
  public static AcAddClaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAddClaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the returned root is placed.
    return ViewDataBinding.<AcAddClaBinding>inflateInternal(inflater, R.layout.ac_add_cla, null, false, component);
  }

  public static AcAddClaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAddClaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from ac_add_cla, which is the layout id
    // passed to the lookup.
    return (AcAddClaBinding)bind(component, view, R.layout.ac_add_cla);
  }
}
