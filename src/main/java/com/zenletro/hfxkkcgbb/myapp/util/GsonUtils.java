package com.zenletro.hfxkkcgbb.myapp.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {
    /**
     * Reads json as cls; null when json is not a valid object of it.
     */
    public static <T> T stringToObject(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
