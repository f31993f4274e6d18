/*
 * Concrete binding for ac_draw. A static table assigns slots 1 to 15 to the view ids, and
 * mapBindings fills a sixteen-entry array from the root, whose slot is 0. The private constructor
 * casts each slot and passes it in the parent's alphabetical parameter order. A single dirty flag
 * is set at construction and by invalidateAll, which then request a rebind. executeBindings only
 * clears the flag, because no variables or observed fields drive these views.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.R;
import com.zenvonia.sketchpad.myapp.custom.draw.MyDrawView3;

public class AcDrawBindingImpl extends AcDrawBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order of the ids in the table, not field names. For example,
    // ibtn_revoke is 1 and btn_zoom is 15. Renumbering here requires matching changes to the
    // indices in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ibtn_revoke, 1);
    sViewsWithIds.put(R.id.ibtn_restore, 2);
    sViewsWithIds.put(R.id.ibtn_delete, 3);
    sViewsWithIds.put(R.id.ib_save, 4);
    sViewsWithIds.put(R.id.ib_file, 5);
    sViewsWithIds.put(R.id.ib_more, 6);
    sViewsWithIds.put(R.id.cardView, 7);
    sViewsWithIds.put(R.id.draw_view, 8);
    sViewsWithIds.put(R.id.bottom_view, 9);
    sViewsWithIds.put(R.id.btn_draw_line, 10);
    sViewsWithIds.put(R.id.btn_draw_shape, 11);
    sViewsWithIds.put(R.id.btn_eraser, 12);
    sViewsWithIds.put(R.id.btn_picture, 13);
    sViewsWithIds.put(R.id.btn_material, 14);
    sViewsWithIds.put(R.id.btn_zoom, 15);
  }

  private long mDirtyFlags = -1L;

  public AcDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is one root slot plus the fifteen ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private AcDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. btnMaterial is fifth and
    // takes slot 14, and btnPicture is sixth and takes slot 13, matching the table where
    // btn_picture is 13 and btn_material is 14.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[14]
        , (ImageView) bindings[13]
        , (ImageView) bindings[15]
        , (CardView) bindings[7]
        , (MyDrawView3) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // Clears the root's layout tag before setRootTag records this binding on it for later bind
    // lookups.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0. hasPendingBindings then returns true until executeBindings resets the
        // flag to 0.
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
    // Clears the flag under the same lock used by invalidateAll and hasPendingBindings, so a
    // concurrent check sees either the old value or 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
