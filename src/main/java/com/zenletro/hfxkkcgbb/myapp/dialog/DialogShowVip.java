/*
 * Uses the same Builder pattern: create() sets dialog_show_vip as the content and keeps three
 * views. The caller wires them through the getters: become a member, unlock with an ad, and close.
 * The references are valid only after create(), and each call replaces them with views from the
 * new dialog.
 */
package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletro.hfxkkcgbb.R;

/**
 * Shown when a member-only material is picked: become a member, unlock by an ad, or close.
 */
public class DialogShowVip extends Dialog {
    public DialogShowVip(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private TextView tv_go_to_vip;
        private TextView tv_unlock_use;
        private ImageView dialog_img_close;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The three views are null until create() runs.
         */
        public TextView getTv_go_to_vip() {
            return tv_go_to_vip;
        }

        public TextView getTv_unlock_use() {
            return tv_unlock_use;
        }

        public ImageView getDialog_img_close() {
            return dialog_img_close;
        }

        public DialogShowVip create() {
            DialogShowVip dialog = new DialogShowVip(context, R.style.MyDialog);
            // The content must be set first, or the findViewById calls below return null.
            dialog.setContentView(R.layout.dialog_show_vip);
            tv_go_to_vip = dialog.findViewById(R.id.tv_go_to_vip);
            tv_unlock_use = dialog.findViewById(R.id.tv_unlock_use);
            dialog_img_close = dialog.findViewById(R.id.dialog_img_close);
            return dialog;
        }
    }
}
