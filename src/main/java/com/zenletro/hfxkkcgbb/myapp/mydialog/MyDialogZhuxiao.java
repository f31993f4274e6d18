/*
 * Assembles a dialog with the MyDialog style around the dl_zhuxiao layout, and keeps that layout's
 * generated binding in the builder. Call create() before getDlZhuxiaoBinding(), which stays null
 * until then, and use the returned binding to reach the dialog's views.
 */
package com.zenletro.hfxkkcgbb.myapp.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zenletro.hfxkkcgbb.R;
import com.zenletro.hfxkkcgbb.databinding.DlZhuxiaoBinding;

public class MyDialogZhuxiao extends Dialog {

    /**
     * Accepts any theme resource; the Builder passes R.style.MyDialog.
     */
    public MyDialogZhuxiao(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DlZhuxiaoBinding dlZhuxiaoBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlZhuxiaoBinding getDlZhuxiaoBinding() {
            return dlZhuxiaoBinding;
        }

        /**
         * A value stored here is overwritten by the next create() call.
         */
        public void setDlZhuxiaoBinding(DlZhuxiaoBinding dlZhuxiaoBinding) {
            this.dlZhuxiaoBinding = dlZhuxiaoBinding;
        }

        /**
         * Each call inflates a new layout and returns a separate dialog, and the binding field
         * then points to that new dialog.
         */
        public MyDialogZhuxiao create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MyDialogZhuxiao dialog = new MyDialogZhuxiao(context, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.dl_zhuxiao, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Binds the inflated view itself, so this binding's views are the ones the dialog
            // shows.
            dlZhuxiaoBinding = DataBindingUtil.bind(layout);
            return dialog;
        }
    }
}
