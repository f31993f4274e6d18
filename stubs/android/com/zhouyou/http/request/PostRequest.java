/*
 * Stand-in for EasyHttp's PostRequest: a JSON POST to the base URL plus the path, with the common headers.
 * It runs off the main thread and answers on the main thread: a body whose "code" is not 0 is an
 * ApiException with that code and "msg"; a request bound to a lifecycle answers nothing once it is destroyed.
 */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls are sent with HttpURLConnection on this class's own thread pool, whereas the library runs
 * them through Retrofit and OkHttp with RxJava.
 */
public class PostRequest {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EasyHttp");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final JsonObject body = new JsonObject();
    private LifecycleOwner owner;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest bindLife(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public PostRequest json(String key, Object value) {
        body.add(key, new Gson().toJsonTree(value));
        return this;
    }

    /**
     * This returns nothing, unlike the library's execute, which returns a Disposable that can
     * cancel the call; here the only way to silence an answer is bindLife.
     */
    public <T> void execute(SimpleCallBack<T> callBack) {
        Type type = answerType(callBack.getClass());
        String base = EasyHttp.getInstance().getBaseUrl();
        // The headers as they are now: the main thread may change the common ones while this request runs.
        Map<String, String> headers = new LinkedHashMap<>(EasyHttp.getInstance().getCommonHeaders().getHeadersMap());
        String payload = body.toString();
        IO.execute(() -> {
            String text;
            try {
                text = send(base + url, headers, payload);
            } catch (Exception e) {
                deliver(() -> callBack.onError(new ApiException(String.valueOf(e.getMessage()), ApiException.NETWORK_ERROR)));
                return;
            }
            deliver(() -> answer(callBack, type, text));
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void answer(SimpleCallBack<T> callBack, Type type, String text) {
        T result;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject() && element.getAsJsonObject().has("code")
                    && element.getAsJsonObject().get("code").getAsInt() != 0) {
                JsonObject obj = element.getAsJsonObject();
                callBack.onError(new ApiException(obj.has("msg") ? obj.get("msg").getAsString() : "", obj.get("code").getAsInt()));
                return;
            }
            result = type == String.class ? (T) text : new Gson().fromJson(element, type);
        } catch (RuntimeException e) {
            callBack.onError(new ApiException(String.valueOf(e.getMessage()), ApiException.NETWORK_ERROR));
            return;
        }
        callBack.onSuccess(result);
    }

    private void deliver(Runnable r) {
        MAIN.post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                r.run();
            }
        });
    }

    private static String send(String address, Map<String, String> headers, String payload) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        for (Map.Entry<String, String> h : headers.entrySet()) {
            if (h.getValue() != null) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(payload.getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream s = in) {
                byte[] buf = new byte[8192];
                for (int n; (n = s.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
        }
        c.disconnect();
        return bytes.toString("UTF-8");
    }

    /** The first concrete type argument up the callback's class chain, e.g. VipEntity for new ExSimpleCallBack<VipEntity>(){}. */
    private static Type answerType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
        }
        return String.class;
    }
}
