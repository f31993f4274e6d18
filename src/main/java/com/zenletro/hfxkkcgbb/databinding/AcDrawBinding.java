/*
 * Exposes the views of the ac_draw layout as typed final fields. These are a top row of ImageView
 * actions, a CardView holding a MyDrawView3 drawing surface, a bottom LinearLayout of ImageView
 * tool buttons, and the root RelativeLayout. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.ac_draw, and bind wraps an already inflated view.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overload with the same shape, so the layout id appears only in those overloads.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;
import com.zenvonia.sketchpad.myapp.custom.draw.MyDrawView3;

public abstract class AcDrawBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView btnDrawLine;

  @NonNull
  public final ImageView btnDrawShape;

  @NonNull
  public final ImageView btnEraser;

  @NonNull
  public final ImageView btnMaterial;

  @NonNull
  public final ImageView btnPicture;

  @NonNull
  public final ImageView btnZoom;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as MyDrawView3 from another package. The implementation casts the draw_view slot to that
   * class, so the layout element must be a MyDrawView3 or a subclass, or construction throws
   * ClassCastException.
   */
  @NonNull
  public final MyDrawView3 drawView;

  @NonNull
  public final ImageView ibFile;

  @NonNull
  public final ImageView ibMore;

  @NonNull
  public final ImageView ibSave;

  @NonNull
  public final ImageView ibtnDelete;

  @NonNull
  public final ImageView ibtnRestore;

  @NonNull
  public final ImageView ibtnRevoke;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes sixteen views in alphabetical field order and stores each one unchanged. The
   * implementation is responsible for mapping array slots to this order. Adding or removing a view
   * means changing this signature, the field list, and that call together.
   */
  protected AcDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, ImageView btnDrawLine, ImageView btnDrawShape, ImageView btnEraser,
      ImageView btnMaterial, ImageView btnPicture, ImageView btnZoom, CardView cardView,
      MyDrawView3 drawView, ImageView ibFile, ImageView ibMore, ImageView ibSave,
      ImageView ibtnDelete, ImageView ibtnRestore, ImageView ibtnRevoke, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnDrawLine = btnDrawLine;
    this.btnDrawShape = btnDrawShape;
    this.btnEraser = btnEraser;
    this.btnMaterial = btnMaterial;
    this.btnPicture = btnPicture;
    this.btnZoom = btnZoom;
    this.cardView = cardView;
    this.drawView = drawView;
    this.ibFile = ibFile;
    this.ibMore = ibMore;
    this.ibSave = ibSave;
    this.ibtnDelete = ibtnDelete;
    this.ibtnRestore = ibtnRestore;
    this.ibtnRevoke = ibtnRevoke;
    this.rootView = rootView;
  }

  @NonNull
  public static AcDrawBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDrawBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root is used for layout params only and the
    // tree is not added to it.
    return ViewDataBinding.<AcDrawBinding>inflateInternal(inflater, R.layout.ac_draw, root, attachToRoot, component);
  }

  @NonNull
  public static AcDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the result is a detached tree.
    return ViewDataBinding.<AcDrawBinding>inflateInternal(inflater, R.layout.ac_draw, null, false, component);
  }

  public static AcDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for ac_draw is an AcDrawBinding. Passing a view from
    // another layout breaks that assumption.
    return (AcDrawBinding)bind(component, view, R.layout.ac_draw);
  }
}
