package com.zenvonia.sketchpad.myapp.setting;

/**
 * JSON keys of the drawing tools' server request.
 */
public class Interface {
    public static class getShortTime {
        public static final String packageName = "packageName";
        public static final String deviceId = "deviceId";
    }
}
