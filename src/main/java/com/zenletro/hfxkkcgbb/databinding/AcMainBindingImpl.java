/*
 * Binding for the main activity layout: it finds the root RelativeLayout and three id'd child
 * views, and it has no variables or expressions to evaluate. The constructor maps the views,
 * clears the root's layout tag and schedules one rebind. The dirty flag shows whether that rebind
 * is still pending.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.myapp.mycustom.MyBtBar;

public class AcMainBindingImpl extends AcMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array. Slot 0 is the root, so the array has 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_bar, 1);
    sViewsWithIds.put(R.id.fl_view, 2);
    sViewsWithIds.put(R.id.my_fl, 3);
  }

  /**
   * Starts at -1 and is set to 1 by invalidateAll in the constructor. It is cleared to 0 only by
   * executeBindings, so hasPendingBindings is true until the first rebind runs.
   */
  private long mDirtyFlags = -1L;

  public AcMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AcMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the view types at the slots named in sViewsWithIds; a different view
    // type in the layout throws a ClassCastException here.
    super(bindingComponent, root, 0
        , (MyBtBar) bindings[1]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    // Clears the "layout/ac_main_0" tag that was checked when the binding was chosen.
    this.myRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
