/*
 * Exposes the RecyclerView and ViewPager of the dialog_show_draw_picture layout and offers static
 * inflate and bind helpers that hand that layout id to the data binding library. Overloads without
 * a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * take it explicitly. Every path therefore shares one layout id and one rule for the component.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenletro.hfxkkcgbb.R;

public abstract class DialogShowDrawPictureBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView materialTypeRecycler;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only the concrete subclass calls this, passing the views it found by id; both fields are
   * final, so they are set once here.
   */
  protected DialogShowDrawPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView materialTypeRecycler, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialTypeRecycler = materialTypeRecycler;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogShowDrawPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowDrawPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing false leaves the new view detached, and root is used only for its layout params.
    return ViewDataBinding.<DialogShowDrawPictureBinding>inflateInternal(inflater, R.layout.dialog_show_draw_picture, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowDrawPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowDrawPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root has no parent and gets no parent layout params.
    return ViewDataBinding.<DialogShowDrawPictureBinding>inflateInternal(inflater, R.layout.dialog_show_draw_picture, null, false, component);
  }

  public static DialogShowDrawPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowDrawPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShowDrawPictureBinding)bind(component, view, R.layout.dialog_show_draw_picture);
  }
}
