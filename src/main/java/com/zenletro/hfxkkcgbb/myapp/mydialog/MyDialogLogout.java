/*
 * Constructs a dialog with the MyDialog style holding the dl_logout layout, and keeps the
 * generated binding of that layout in the builder. Callers must run create() before
 * getDlLogoutBinding(), because the field is assigned only there.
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
import com.zenletro.hfxkkcgbb.databinding.DlLogoutBinding;

public class MyDialogLogout extends Dialog {

    /**
     * Passes the theme resource straight to Dialog; the Builder supplies R.style.MyDialog.
     */
    public MyDialogLogout(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * Overwritten by each create() call, so it always points to the newest dialog's views.
         */
        private DlLogoutBinding dlLogoutBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlLogoutBinding getDlLogoutBinding() {
            return dlLogoutBinding;
        }

        public void setDlLogoutBinding(DlLogoutBinding dlLogoutBinding) {
            this.dlLogoutBinding = dlLogoutBinding;
        }

        public MyDialogLogout create() {
            // A null context would fail here, before any dialog exists.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MyDialogLogout dialog = new MyDialogLogout(context, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.dl_logout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Sets the same inflated view as the window content, making it the dialog's content
            // view.
            dialog.setContentView(layout);
            dlLogoutBinding = DataBindingUtil.bind(layout);
            return dialog;
        }
    }
}
