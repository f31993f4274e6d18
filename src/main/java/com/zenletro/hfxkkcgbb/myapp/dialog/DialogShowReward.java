/*
 * Uses the same Builder pattern: create() sets dialog_show_reward as the content and keeps the
 * watch-video and close buttons, which the caller reads through the getters to attach actions.
 * Each create() makes a new dialog and replaces both references.
 */
package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.zenletro.hfxkkcgbb.R;

/**
 * Offers a reward video that unlocks the current classification.
 */
public class DialogShowReward extends Dialog {
    public DialogShowReward(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private ImageView tv_go_to_reward;
        private ImageView dialog_img_close;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Both views are null until create() runs.
         */
        public ImageView getTv_go_to_reward() {
            return tv_go_to_reward;
        }

        public ImageView getDialog_img_close() {
            return dialog_img_close;
        }

        public DialogShowReward create() {
            DialogShowReward dialog = new DialogShowReward(context, R.style.MyDialog);
            // Setting the layout by resource id lets dialog.findViewById below find its views.
            dialog.setContentView(R.layout.dialog_show_reward);
            tv_go_to_reward = dialog.findViewById(R.id.tv_go_to_reward);
            dialog_img_close = dialog.findViewById(R.id.dialog_img_close);
            return dialog;
        }
    }
}
