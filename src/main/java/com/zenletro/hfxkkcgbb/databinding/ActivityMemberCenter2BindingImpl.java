/*
 * Concrete binding for the activity_member_center2 layout. A static table maps view ids to slots,
 * mapBindings walks the inflated hierarchy once to fill an Object array by those slots, and the
 * private constructor casts each entry and passes it to the abstract parent. The class declares no
 * variables or expressions, so its dirty-flag cycle does almost nothing. invalidateAll sets one
 * bit and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * that bit is still set.
 */
package com.zenletro.hfxkkcgbb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenletro.hfxkkcgbb.R;

public class ActivityMemberCenter2BindingImpl extends ActivityMemberCenter2Binding {

    /**
     * Null because the layout has no included layouts for mapBindings to descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is absent from this table because the root view occupies it. The 35 ids here fill
        // slots 1 through 35.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_vip_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.vp2_content, 4);
        sViewsWithIds.put(R.id.rl_package1, 5);
        sViewsWithIds.put(R.id.ll_package1, 6);
        sViewsWithIds.put(R.id.tv_year_top, 7);
        sViewsWithIds.put(R.id.tv_year_type, 8);
        sViewsWithIds.put(R.id.tv_year_unit, 9);
        sViewsWithIds.put(R.id.tv_year_num, 10);
        sViewsWithIds.put(R.id.original_price1, 11);
        sViewsWithIds.put(R.id.tv_daily_price1, 12);
        sViewsWithIds.put(R.id.rl_package2, 13);
        sViewsWithIds.put(R.id.ll_package2, 14);
        sViewsWithIds.put(R.id.tv_month_top, 15);
        sViewsWithIds.put(R.id.tv_month_type, 16);
        sViewsWithIds.put(R.id.tv_month_unit, 17);
        sViewsWithIds.put(R.id.tv_month_num, 18);
        sViewsWithIds.put(R.id.original_price2, 19);
        sViewsWithIds.put(R.id.tv_daily_price2, 20);
        sViewsWithIds.put(R.id.rl_package3, 21);
        sViewsWithIds.put(R.id.ll_package3, 22);
        sViewsWithIds.put(R.id.tv_hlfyear_top, 23);
        sViewsWithIds.put(R.id.tv_hlfyear_type, 24);
        sViewsWithIds.put(R.id.tv_hlfyear_unit, 25);
        sViewsWithIds.put(R.id.tv_hlfyear_num, 26);
        sViewsWithIds.put(R.id.original_price3, 27);
        sViewsWithIds.put(R.id.tv_daily_price3, 28);
        sViewsWithIds.put(R.id.ll_pay, 29);
        sViewsWithIds.put(R.id.ll_wechat_pay, 30);
        sViewsWithIds.put(R.id.iv_wechat, 31);
        sViewsWithIds.put(R.id.ll_ali_pay, 32);
        sViewsWithIds.put(R.id.iv_alipay, 33);
        sViewsWithIds.put(R.id.tv_submit, 34);
        sViewsWithIds.put(R.id.tv_agreement, 35);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMemberCenter2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length: the root at 0 plus the 35 slots registered above. It must grow
        // with the table, or the highest slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenter2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Array order differs from parameter order:
        // ivAlipay, for example, is the second argument but slot 33. Each cast must match the
        // view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // The root's tag from inflation is no longer needed after mapping. setRootTag then records
        // this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, once all fields are assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock. A flag set here therefore
        // cannot be lost to a concurrent clear in executeBindings.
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
        // Returns true for any id and object without storing anything, because the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass. Views keep whatever values code sets
            // on them directly.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is no change
        // to react to.
        return false;
    }
}
