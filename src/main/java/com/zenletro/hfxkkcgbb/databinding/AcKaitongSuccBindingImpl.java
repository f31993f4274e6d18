/*
 * Concrete binding for ac_kaitong_succ. A static table maps pc_back and t_to_main to slots 1 and
 * 2, and mapBindings fills a three-entry array with the root in slot 0. The private constructor
 * hands these slots to the parent's fields in order. A dirty flag records pending work:
 * construction and invalidateAll set it and request a rebind, and executeBindings only resets it
 * because no variable or field feeds the views.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;

public class AcKaitongSuccBindingImpl extends AcKaitongSuccBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pc_back, 1);
    // Slot 0 is reserved for the root, so the count 3 passed to mapBindings equals this table's
    // two ids plus one.
    sViewsWithIds.put(R.id.t_to_main, 2);
  }

  /**
   * Begins with all bits set, so hasPendingBindings is true until executeBindings runs for the
   * first time.
   */
  private long mDirtyFlags = -1L;

  public AcKaitongSuccBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AcKaitongSuccBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Removes the layout tag from the root, then setRootTag attaches this binding to the root so
    // bind can find it again.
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
    // Returns true for any variable id and keeps nothing.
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
