/*
 * Full-width bottom panel sized to its content. The caller wires the shape choices through the
 * binding, then calls show(anchor).
 */
package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenletro.hfxkkcgbb.databinding.DialogShowDrawShapeBinding;

/**
 * Bottom panel built from dialog_show_draw_shape; a tap outside closes it. The caller wires the
 * views through the binding.
 */
public class DialogShowDrawShape {
    private PopupWindow popupWindow;
    private DialogShowDrawShapeBinding showDrawShapeBinding;

    public DialogShowDrawShape(Activity activity) {
        showDrawShapeBinding = DialogShowDrawShapeBinding.inflate(LayoutInflater.from(activity));
        // Focusable popup: it takes key input, so the back key closes it.
        popupWindow = new PopupWindow(showDrawShapeBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * The same binding is returned on each call; listeners set once remain for later shows.
     */
    public DialogShowDrawShapeBinding getShowDrawShapeBinding() {
        return showDrawShapeBinding;
    }

    public void show(View anchor) {
        // With zero offsets the panel sits against the bottom edge; the anchor only supplies the
        // window token.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
