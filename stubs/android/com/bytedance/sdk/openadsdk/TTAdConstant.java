// Stand-in for the Pangle ad SDK (plain, no network): constants the app passes in ad requests.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
}
