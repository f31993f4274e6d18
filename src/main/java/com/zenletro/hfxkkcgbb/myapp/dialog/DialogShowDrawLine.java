/*
 * Full-width bottom panel sized to its content. The caller takes views from the binding to wire
 * them, then calls show(anchor).
 */
package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenletro.hfxkkcgbb.databinding.DialogShowDrawLineBinding;

/**
 * Bottom panel built from dialog_show_draw_line; a tap outside closes it. The caller wires the
 * views through the binding.
 */
public class DialogShowDrawLine {
    private PopupWindow popupWindow;
    private DialogShowDrawLineBinding showDrawLineBinding;

    public DialogShowDrawLine(Activity activity) {
        showDrawLineBinding = DialogShowDrawLineBinding.inflate(LayoutInflater.from(activity));
        // The last argument makes the popup focusable, so it gets key events and the back key
        // closes it.
        popupWindow = new PopupWindow(showDrawLineBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Returns the same binding on each call, so listeners set through it remain for later shows.
     */
    public DialogShowDrawLineBinding getShowDrawLineBinding() {
        return showDrawLineBinding;
    }

    public void show(View anchor) {
        // The anchor only supplies the window token; with zero offsets the panel sits at the
        // bottom edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
