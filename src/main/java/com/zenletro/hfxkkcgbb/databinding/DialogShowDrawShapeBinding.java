/*
 * Holds the six views of the dialog_show_draw_shape layout and offers static inflate and bind
 * helpers keyed to that layout id. The views are three LinearLayouts, a SeekBar, a SwitchButton
 * and a ByRecyclerView. Helpers without a component use DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads that take the component explicitly.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.myapp.custom.SwitchButton;

import me.jingbin.library.ByRecyclerView;

public abstract class DialogShowDrawShapeBinding extends ViewDataBinding {
  @NonNull
  public final ByRecyclerView brc;

  @NonNull
  public final LinearLayout ovaLayout;

  @NonNull
  public final LinearLayout rectLayout;

  @NonNull
  public final SeekBar skbPen;

  @NonNull
  public final SwitchButton switchBtnFill;

  @NonNull
  public final LinearLayout triangleLayout;

  /**
   * Three parameters share the LinearLayout type, so a caller that swaps ovaLayout, rectLayout and
   * triangleLayout still compiles. The subclass must pass its found views in exactly this order.
   */
  protected DialogShowDrawShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView brc, LinearLayout ovaLayout, LinearLayout rectLayout, SeekBar skbPen,
      SwitchButton switchBtnFill, LinearLayout triangleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brc = brc;
    this.ovaLayout = ovaLayout;
    this.rectLayout = rectLayout;
    this.skbPen = skbPen;
    this.switchBtnFill = switchBtnFill;
    this.triangleLayout = triangleLayout;
  }

  @NonNull
  public static DialogShowDrawShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowDrawShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogShowDrawShapeBinding>inflateInternal(inflater, R.layout.dialog_show_draw_shape, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowDrawShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowDrawShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout params are applied to the inflated root.
    return ViewDataBinding.<DialogShowDrawShapeBinding>inflateInternal(inflater, R.layout.dialog_show_draw_shape, null, false, component);
  }

  public static DialogShowDrawShapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowDrawShapeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_show_draw_shape.
    return (DialogShowDrawShapeBinding)bind(component, view, R.layout.dialog_show_draw_shape);
  }
}
