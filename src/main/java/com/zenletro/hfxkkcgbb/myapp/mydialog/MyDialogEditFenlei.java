/*
 * Produces a dialog with the MyDialog style around the dl_edit_fenlei layout, and exposes the
 * layout's data binding through the builder. The binding is filled in only inside create(), so
 * callers must create the dialog before calling getDlEditFenleiBinding() to read or wire up its
 * views.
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
import com.zenletro.hfxkkcgbb.databinding.DlEditFenleiBinding;

public class MyDialogEditFenlei extends Dialog {

    public MyDialogEditFenlei(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * Null until create() runs, and replaced on each later call.
         */
        private DlEditFenleiBinding dlEditFenleiBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlEditFenleiBinding getDlEditFenleiBinding() {
            return dlEditFenleiBinding;
        }

        public void setDlEditFenleiBinding(DlEditFenleiBinding dlEditFenleiBinding) {
            this.dlEditFenleiBinding = dlEditFenleiBinding;
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog, so earlier dialogs keep
         * their own views.
         */
        public MyDialogEditFenlei create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MyDialogEditFenlei dialog = new MyDialogEditFenlei(context, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.dl_edit_fenlei, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Binds the inflated view instead of inflating again, so the stored binding matches
            // the displayed content.
            dlEditFenleiBinding = DataBindingUtil.bind(layout);
            return dialog;
        }
    }
}
