/*
 * Stand-in for EasyHttp's SimpleCallBack: a subclass names the answer type; String gets the raw body,
 * any other type is read from the whole body with Gson.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> {
    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
