/*
 * Uses the same Builder pattern: create() inflates dialog_show_discount, creates the dialog and
 * keeps three views. The caller reads them through the getters to fill in the price text and to
 * handle the go-to-member and close taps. All three getters return null before create(), and each
 * create() replaces them with views from the new dialog.
 */
package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenletro.hfxkkcgbb.R;

/**
 * The discount offer shown when leaving the member centre.
 */
public class DialogShowDiscount extends Dialog {
    public DialogShowDiscount(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * Both are ImageViews, whatever their names suggest; tv_go_to_vip is the button that leads
         * to membership.
         */
        private ImageView tv_go_to_vip, close_btn;
        /**
         * Holds the amount shown; the caller sets its text.
         */
        private TextView money_tv;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageView getTv_go_to_vip() {
            return tv_go_to_vip;
        }

        public ImageView getClose_btn() {
            return close_btn;
        }

        public TextView getMoney_tv() {
            return money_tv;
        }

        /**
         * Makes a new dialog on each call; the Builder's view fields then point to that dialog's
         * views.
         */
        public DialogShowDiscount create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            DialogShowDiscount dialog = new DialogShowDiscount(context, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.dialog_show_discount, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            tv_go_to_vip = layout.findViewById(R.id.tv_go_to_vip);
            close_btn = layout.findViewById(R.id.close_btn);
            money_tv = layout.findViewById(R.id.money_tv);
            return dialog;
        }
    }
}
