package com.zenletro.hfxkkcgbb.myapp.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zenletro.hfxkkcgbb.MyApplication;

public class Utils {
    /**
     * The manifest's application meta-data value for key, or null when there is none.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The channel the app was built for (UMENG_CHANNEL).
     */
    public static String getChannelName() {
        return getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
    }
}
