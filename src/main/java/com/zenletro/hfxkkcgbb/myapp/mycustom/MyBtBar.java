package com.zenletro.hfxkkcgbb.myapp.mycustom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom bar of ac_main: a horizontal row of its child views.
 */
public class MyBtBar extends LinearLayout {
    public MyBtBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
