/*
 * Looks up the six named views of the shape dialog once, casts each to its widget type and passes
 * them to the parent constructor. The rest of the class only tracks whether a rebind is pending,
 * through one dirty flag.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.myapp.custom.SwitchButton;

import me.jingbin.library.ByRecyclerView;

public class DialogShowDrawShapeBindingImpl extends DialogShowDrawShapeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rect_layout, 1);
    sViewsWithIds.put(R.id.ova_layout, 2);
    sViewsWithIds.put(R.id.triangle_layout, 3);
    sViewsWithIds.put(R.id.switch_btn_fill, 4);
    sViewsWithIds.put(R.id.brc, 5);
    // The ids take indices 1 to 6, so together with index 0 the array needs seven slots.
    sViewsWithIds.put(R.id.skb_pen, 6);
  }

  private long mDirtyFlags = -1L;

  public DialogShowDrawShapeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogShowDrawShapeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, R.id.brc maps to
    // 5, so bindings[5] becomes brc. R.id.rect_layout maps to 1, so bindings[1] becomes the third
    // argument, rectLayout.
    super(bindingComponent, root, 0
        , (ByRecyclerView) bindings[5]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (SeekBar) bindings[6]
        , (SwitchButton) bindings[4]
        , (LinearLayout) bindings[3]
        );
    root.setTag(null);
    setRootTag(root);
    // Sets the flag to 1, replacing the all-ones start value, and asks for a rebind.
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
      // Returns true for any id; nothing is stored.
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
