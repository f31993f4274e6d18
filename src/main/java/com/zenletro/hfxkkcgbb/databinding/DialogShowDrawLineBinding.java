/*
 * Base type for the binding of the drawing line dialog, holding eight views found by id. The
 * inflate methods inflate R.layout.dialog_show_draw_line through inflateInternal, and the bind
 * methods attach a binding to an existing view. Both paths end in DialogShowDrawLineBindingImpl
 * through the app's layout mapper. The overloads without a component use the default component
 * from DataBindingUtil.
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

import me.jingbin.library.ByRecyclerView;

public abstract class DialogShowDrawLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final ByRecyclerView brc;

  @NonNull
  public final LinearLayout brushLayout;

  @NonNull
  public final LinearLayout freeLineLayout;

  @NonNull
  public final LinearLayout markPenLayout;

  @NonNull
  public final LinearLayout pencilLayout;

  @NonNull
  public final SeekBar skbPen;

  @NonNull
  public final LinearLayout straightLineLayout;

  /**
   * Receives the views already cast by DialogShowDrawLineBindingImpl. _localFieldCount is the
   * number of observed fields, which is 0 for this layout.
   */
  protected DialogShowDrawLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrowLayout, ByRecyclerView brc, LinearLayout brushLayout,
      LinearLayout freeLineLayout, LinearLayout markPenLayout, LinearLayout pencilLayout,
      SeekBar skbPen, LinearLayout straightLineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLayout = arrowLayout;
    this.brc = brc;
    this.brushLayout = brushLayout;
    this.freeLineLayout = freeLineLayout;
    this.markPenLayout = markPenLayout;
    this.pencilLayout = pencilLayout;
    this.skbPen = skbPen;
    this.straightLineLayout = straightLineLayout;
  }

  @NonNull
  public static DialogShowDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater. The
    // layout id chosen here is the one the mapper looks up.
    return ViewDataBinding.<DialogShowDrawLineBinding>inflateInternal(inflater, R.layout.dialog_show_draw_line, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowDrawLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShowDrawLineBinding>inflateInternal(inflater, R.layout.dialog_show_draw_line, null, false, component);
  }

  public static DialogShowDrawLineBinding bind(@NonNull View view) {
    // The view must be the root of this layout and still carry its
    // "layout/dialog_show_draw_line_0" tag. The mapper throws when the tag is missing or
    // different.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowDrawLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returned DialogShowDrawLineBindingImpl for this layout id.
    return (DialogShowDrawLineBinding)bind(component, view, R.layout.dialog_show_draw_line);
  }
}
