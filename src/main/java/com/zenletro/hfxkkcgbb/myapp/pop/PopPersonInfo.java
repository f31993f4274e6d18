/*
 * Builds one focusable, wrap-sized popup around the inflated menu binding in the constructor and
 * reuses it afterwards. Callers reach the menu's views through getPopPersonInfoBinding to hook up
 * clicks, call show to drop it under an anchor view, and can reach the window itself through
 * getPopupWindow.
 */
package com.zenletro.hfxkkcgbb.myapp.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenletro.hfxkkcgbb.databinding.PopPersonInfoBinding;

/**
 * Drop-down menu under the "more" button: personal centre and about.
 */
public class PopPersonInfo {
    private PopupWindow popupWindow;
    private PopPersonInfoBinding popPersonInfoBinding;

    public PopPersonInfo(Activity activity) {
        popPersonInfoBinding = PopPersonInfoBinding.inflate(LayoutInflater.from(activity));
        // The final true makes the window focusable, so it takes key events such as Back while it
        // is shown.
        popupWindow = new PopupWindow(popPersonInfoBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is what lets a touch outside close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public PopPersonInfoBinding getPopPersonInfoBinding() {
        return popPersonInfoBinding;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Each call shows the same window and binding, so listeners set on the binding's views stay in
     * place between shows.
     */
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
