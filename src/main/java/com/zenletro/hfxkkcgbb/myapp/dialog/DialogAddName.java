/*
 * The dialog class itself adds nothing; all the work is in its Builder. The Builder inflates the
 * layout, creates the dialog and keeps references to the name field and the two buttons, which the
 * caller reads after create() to set text and listeners. Each create() makes a new dialog and
 * replaces those references.
 */
package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenletro.hfxkkcgbb.R;

/**
 * Asks for the name a drawing is saved under.
 */
public class DialogAddName extends Dialog {
    public DialogAddName(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds the dialog from dialog_add_name and keeps its field and buttons for callers.
     */
    public static class Builder {
        /**
         * Used only by create(), for the inflater and the new dialog.
         */
        private Context context;
        private EditText et_name_dialog;
        private TextView tv_cancel_dialog;
        private TextView tv_save_dialog;

        /**
         * Creates no views; they appear only when create() runs.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The getters return null until create() runs.
         */
        public EditText getEt_name_dialog() {
            return et_name_dialog;
        }

        public TextView getTv_cancel_dialog() {
            return tv_cancel_dialog;
        }

        public TextView getTv_save_dialog() {
            return tv_save_dialog;
        }

        public DialogAddName create() {
            // Gets the inflater from the context's system service instead of LayoutInflater.from.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The MyDialog style sets the window's look.
            DialogAddName dialog = new DialogAddName(context, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.dialog_add_name, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // The references are stored on the Builder, so a caller reads them through the same
            // Builder that created the dialog.
            et_name_dialog = layout.findViewById(R.id.et_name_dialog);
            tv_cancel_dialog = layout.findViewById(R.id.tv_cancel_dialog);
            tv_save_dialog = layout.findViewById(R.id.tv_save_dialog);
            return dialog;
        }
    }
}
