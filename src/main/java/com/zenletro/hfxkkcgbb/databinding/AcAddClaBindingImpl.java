/*
 * Concrete binding for ac_add_cla. mapBindings walks the root and fills a four-slot array using
 * the static id-to-slot table. The private constructor reorders those slots to match the parent's
 * parameters. A single dirty flag is set by construction and invalidateAll, which then request a
 * rebind. executeBindings only resets the flag, because no variable is stored and no observed
 * field reports a change.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;

public class AcAddClaBindingImpl extends AcAddClaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots: root 0, pc_back 1, t_sav 2, e_name 3. e_name is the parent's first parameter, so the
    // constructor passes bindings[3] first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pc_back, 1);
    sViewsWithIds.put(R.id.t_sav, 2);
    sViewsWithIds.put(R.id.e_name, 3);
  }

  /**
   * Initially all bits are set, so pending work is reported until the first executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1L;

  public AcAddClaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AcAddClaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.myRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flag rather than OR-ing it, so any earlier bits are dropped and only bit 0
        // remains.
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
    // Always false, so changes to observed fields never trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
