package com.zenletro.hfxkkcgbb.myapp.custom;

import android.content.Context;

import com.zhouyou.http.callback.SimpleCallBack;

/**
 * The app's EasyHttp callback, made with the context that asks.
 */
public abstract class ExSimpleCallBack<T> extends SimpleCallBack<T> {
    protected Context context;

    public ExSimpleCallBack(Context context) {
        this.context = context;
    }
}
