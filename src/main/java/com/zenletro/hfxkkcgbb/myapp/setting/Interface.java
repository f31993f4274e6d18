/*
 * Holds request field names as string constants, grouped in one nested class per server call, so a
 * caller writes for example Interface.WXLogin.code when filling a request body. Each constant's
 * value equals its own name, so renaming a constant must keep the string the server expects.
 */
package com.zenletro.hfxkkcgbb.myapp.setting;

/**
 * JSON keys of the server's requests, one holder per call.
 */
public class Interface {
    /**
     * packageName, agentId and deviceId recur in several holders as separate constants, so
     * changing one such key means changing it in every holder that declares it.
     */
    public static class reflashToken {
        public static final String packageName = "packageName";
        public static final String userId = "userId";
    }

    public static class getModleList {
        public static final String packageName = "packageName";
    }

    public static class getMaterial {
        public static final String modelId = "modelId";
        public static final String classificationId = "classificationId";
    }

    public static class getVIPConfigueInfo {
        public static final String packageName = "packageName";
        public static final String agentId = "agentId";
    }

    public static class WXLogin {
        public static final String packageName = "packageName";
        public static final String code = "code";
        public static final String deviceVersion = "deviceVersion";
        public static final String deviceId = "deviceId";
        public static final String versionNumber = "versionNumber";
        public static final String agentId = "agentId";
        public static final String fileId = "fileId";
    }

    public static class getWXPay {
        public static final String packageName = "packageName";
        public static final String id = "id";
        public static final String agentId = "agentId";
        public static final String deviceId = "deviceId";
        public static final String androidId = "androidId";
        public static final String bdDid = "bdDid";
        public static final String apiKey = "apiKey";
        public static final String siteId = "siteId";
        public static final String fileId = "fileId";
        public static final String couponId = "couponId";
    }

    /**
     * getALiPay declares nothing: through inheritance it exposes exactly the getWXPay keys, so
     * Interface.getALiPay.id is the same constant as Interface.getWXPay.id, and a key added to
     * getWXPay reaches the Alipay request too.
     */
    public static class getALiPay extends getWXPay {
    }

    public static class getADConfigInfo {
        public static final String packageName = "packageName";
        public static final String agentId = "agentId";
        public static final String deviceId = "deviceId";
    }

    /**
     * Like getMaterial, isDelay has no packageName key; those two are the only holders here
     * without one.
     */
    public static class isDelay {
        public static final String deviceId = "deviceId";
    }
}
