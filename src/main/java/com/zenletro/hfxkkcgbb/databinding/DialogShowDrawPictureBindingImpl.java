/*
 * Finds the RecyclerView and ViewPager of the picture dialog once at construction and hands them
 * to the parent class. One dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenletro.hfxkkcgbb.R;

public class DialogShowDrawPictureBindingImpl extends DialogShowDrawPictureBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices 1 and 2 are why mapBindings is asked for three slots: index 0 is not used for either
    // view.
    sViewsWithIds.put(R.id.material_type_recycler, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  private long mDirtyFlags = -1L;

  public DialogShowDrawPictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogShowDrawPictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // These casts throw ClassCastException if the view found under an id is not of the expected
    // type.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ViewPager) bindings[2]
        );
    root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind.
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
      // Returns true for any id; the value is neither stored nor read by this class.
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
