/*
 * Binding for the member center layout: it finds the root view and forty-one views by id and holds
 * them in the base class fields. It has no variables or expressions. Slot numbers come from
 * sViewsWithIds, and the constructor casts each slot to the type that the matching base-class
 * parameter expects. The constructor clears the root's layout tag, registers the root and
 * schedules a rebind. The dirty flag stays set until executeBindings runs.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenletro.hfxkkcgbb.R;

public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered from 1 in layout order, because slot 0 is the root view. With 41 ids
        // the array passed to mapBindings needs 42 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.riv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_vip_info, 6);
        sViewsWithIds.put(R.id.vip_layout, 7);
        sViewsWithIds.put(R.id.rl_package1, 8);
        sViewsWithIds.put(R.id.ll_package1, 9);
        sViewsWithIds.put(R.id.tv_year_top, 10);
        sViewsWithIds.put(R.id.tv_year_type, 11);
        sViewsWithIds.put(R.id.tv_year_unit, 12);
        sViewsWithIds.put(R.id.tv_year_num, 13);
        sViewsWithIds.put(R.id.tv_year_unit2, 14);
        sViewsWithIds.put(R.id.original_price1, 15);
        sViewsWithIds.put(R.id.tv_commend1, 16);
        sViewsWithIds.put(R.id.rl_package2, 17);
        sViewsWithIds.put(R.id.ll_package2, 18);
        sViewsWithIds.put(R.id.tv_month_top, 19);
        sViewsWithIds.put(R.id.tv_month_type, 20);
        sViewsWithIds.put(R.id.tv_month_unit, 21);
        sViewsWithIds.put(R.id.tv_month_num, 22);
        sViewsWithIds.put(R.id.tv_month_unit2, 23);
        sViewsWithIds.put(R.id.original_price2, 24);
        sViewsWithIds.put(R.id.tv_commend2, 25);
        sViewsWithIds.put(R.id.rl_package3, 26);
        sViewsWithIds.put(R.id.ll_package3, 27);
        sViewsWithIds.put(R.id.tv_hlfyear_top, 28);
        sViewsWithIds.put(R.id.tv_hlfyear_type, 29);
        sViewsWithIds.put(R.id.tv_hlfyear_unit, 30);
        sViewsWithIds.put(R.id.tv_hlfyear_num, 31);
        sViewsWithIds.put(R.id.tv_hlfyear_unit2, 32);
        sViewsWithIds.put(R.id.original_price3, 33);
        sViewsWithIds.put(R.id.tv_commend3, 34);
        sViewsWithIds.put(R.id.ll_pay, 35);
        sViewsWithIds.put(R.id.ll_wechat_pay, 36);
        sViewsWithIds.put(R.id.iv_wechat, 37);
        sViewsWithIds.put(R.id.ll_ali_pay, 38);
        sViewsWithIds.put(R.id.iv_alipay, 39);
        sViewsWithIds.put(R.id.tv_submit, 40);
        sViewsWithIds.put(R.id.tv_agreement, 41);
    }

    /**
     * -1 until the constructor's invalidateAll sets it to 1. executeBindings resets it to 0, after
     * which hasPendingBindings returns false until the next invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 42 must cover the highest index in sViewsWithIds plus one; an index past
        // it would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order. The
        // first argument is slot 3, head_layout, as a LinearLayout; the second is slot 39,
        // iv_alipay, as an ImageView; slot 0, the root, is passed as a RelativeLayout. Adding a
        // view means a new id entry, a larger slot count and a cast in the matching position. A
        // type in the layout that differs from its cast throws a ClassCastException during
        // binding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (com.zenletro.hfxkkcgbb.myapp.util.SunRoundImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the layout tag on the root, which getDataBinder checked before choosing this
        // class.
        this.rootView.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned by the base constructor.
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

    /**
     * There are no expressions to evaluate, so a rebind only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
