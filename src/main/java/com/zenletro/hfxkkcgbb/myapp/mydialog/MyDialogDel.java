/*
 * Creates a dialog styled with R.style.MyDialog that shows the dl_my_del layout, and keeps the
 * layout's generated binding in the builder. Call create() before getDlMyDelBinding(), which
 * returns null until then.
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
import com.zenletro.hfxkkcgbb.databinding.DlMyDelBinding;

public class MyDialogDel extends Dialog {

    /**
     * Accepts any theme resource; the Builder always passes R.style.MyDialog.
     */
    public MyDialogDel(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DlMyDelBinding dlMyDelBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlMyDelBinding getDlMyDelBinding() {
            return dlMyDelBinding;
        }

        /**
         * A binding set here is overwritten by the next create() call.
         */
        public void setDlMyDelBinding(DlMyDelBinding dlMyDelBinding) {
            this.dlMyDelBinding = dlMyDelBinding;
        }

        public MyDialogDel create() {
            // The context must be non-null here, because the inflater is fetched from it.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MyDialogDel dialog = new MyDialogDel(context, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.dl_my_del, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Binds the view that was already inflated, so the binding's views are the ones the
            // dialog shows.
            dlMyDelBinding = DataBindingUtil.bind(layout);
            return dialog;
        }
    }
}
