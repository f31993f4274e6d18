/*
 * Bottom panel at full width and a fixed height of 300 dp. The caller fills the tabs and pages
 * through the binding, then calls show(anchor).
 */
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

import com.zenletro.hfxkkcgbb.databinding.DialogShowDrawPictureBinding;

/**
 * Bottom panel of the background pictures: classification tabs over one page of items per tab.
 */
public class DialogShowDrawPicture {
    private PopupWindow popupWindow;
    private DialogShowDrawPictureBinding showDrawPictureBinding;

    public DialogShowDrawPicture(Activity activity) {
        showDrawPictureBinding = DialogShowDrawPictureBinding.inflate(LayoutInflater.from(activity));
        // Converts 300 dp into pixels for this screen; at density 3.0 that is 900 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, activity.getResources().getDisplayMetrics());
        // Focusable, so the back key closes it, and the fixed height holds the panel steady while
        // the tab content changes.
        popupWindow = new PopupWindow(showDrawPictureBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        // A background is what lets a touch outside close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Returns the same binding every time, so views wired once stay wired.
     */
    public DialogShowDrawPictureBinding getShowDrawPictureBinding() {
        return showDrawPictureBinding;
    }

    public void show(View anchor) {
        // The anchor is used only for its window token; the panel lies flush with the bottom.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
