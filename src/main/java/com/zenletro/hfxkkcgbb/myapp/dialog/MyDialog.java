package com.zenletro.hfxkkcgbb.myapp.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenletro.hfxkkcgbb.R;

public class MyDialog {

    /**
     * Creates and shows a loading dialog. The back key still closes it, since nothing dismisses it
     * when an ad fails to load.
     */
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
