// Stand-in for the ByteDance AppLog analytics SDK: events go to the log, the device id is made once per process.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public class AppLog {

    private static String did;

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", event + " " + params);
    }

    public static synchronized String getDid() {
        if (did == null) {
            did = UUID.randomUUID().toString();
        }
        return did;
    }
}
