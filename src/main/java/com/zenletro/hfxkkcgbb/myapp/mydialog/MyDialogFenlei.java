/*
 * Assembles a dialog themed with R.style.MyDialog around the dl_fenlei layout and stores that
 * layout's data binding in the builder. Call create() first, then getDlFenleiBinding(), which is
 * null before any dialog has been created.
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
import com.zenletro.hfxkkcgbb.databinding.DlFenleiBinding;

public class MyDialogFenlei extends Dialog {

    public MyDialogFenlei(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * Holds the binding from the latest create() call, or whatever the setter last stored.
         */
        private DlFenleiBinding dlFenleiBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlFenleiBinding getDlFenleiBinding() {
            return dlFenleiBinding;
        }

        public void setDlFenleiBinding(DlFenleiBinding dlFenleiBinding) {
            this.dlFenleiBinding = dlFenleiBinding;
        }

        /**
         * The dialog is created but not shown; the caller decides when to show it.
         */
        public MyDialogFenlei create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MyDialogFenlei dialog = new MyDialogFenlei(context, R.style.MyDialog);
            // A null root means the view is not attached to any parent during inflation.
            View layout = inflater.inflate(R.layout.dl_fenlei, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Takes the view already in the dialog, so changes made through this binding show up
            // on screen.
            dlFenleiBinding = DataBindingUtil.bind(layout);
            return dialog;
        }
    }
}
