/*
 * Concrete binding for the drawing line dialog: it maps the root and eight views by id into the
 * base class fields, and it has no variables or expressions. The constructor clears the root's
 * layout tag, registers the root and schedules one rebind. The dirty flag records whether that
 * rebind is still pending.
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

import me.jingbin.library.ByRecyclerView;

public class DialogShowDrawLineBindingImpl extends DialogShowDrawLineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers start at 1 because slot 0 is the root view, so the mapBindings call below asks
    // for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brush_layout, 1);
    sViewsWithIds.put(R.id.mark_pen_layout, 2);
    sViewsWithIds.put(R.id.pencil_layout, 3);
    sViewsWithIds.put(R.id.free_line_layout, 4);
    sViewsWithIds.put(R.id.straight_line_layout, 5);
    sViewsWithIds.put(R.id.arrow_layout, 6);
    sViewsWithIds.put(R.id.brc, 7);
    sViewsWithIds.put(R.id.skb_pen, 8);
  }

  /**
   * -1 until invalidateAll sets it to 1. executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogShowDrawLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogShowDrawLineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order. arrowLayout comes first from slot 6 and brc
    // second from slot 7. The root in slot 0 is not passed as a field.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (ByRecyclerView) bindings[7]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (SeekBar) bindings[8]
        , (LinearLayout) bindings[5]
        );
    // Removes the layout tag after the mapper has checked it.
    root.setTag(null);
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
