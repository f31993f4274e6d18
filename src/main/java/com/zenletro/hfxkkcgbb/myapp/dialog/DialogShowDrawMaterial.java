package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenletro.hfxkkcgbb.databinding.DialogShowDrawMaterialBinding;

/**
 * Bottom panel of the sticker material: classification tabs over one page of items per tab.
 */
public class DialogShowDrawMaterial {
    private PopupWindow popupWindow;
    private DialogShowDrawMaterialBinding showDrawMaterialBinding;

    public DialogShowDrawMaterial(Activity activity) {
        showDrawMaterialBinding = DialogShowDrawMaterialBinding.inflate(LayoutInflater.from(activity));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, activity.getResources().getDisplayMetrics());
        popupWindow = new PopupWindow(showDrawMaterialBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        // A background is what lets a touch outside close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public DialogShowDrawMaterialBinding getShowDrawMaterialBinding() {
        return showDrawMaterialBinding;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * type is the caller's material kind; this panel only ever shows the sticker material.
     */
    public void show(View anchor, String type) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
