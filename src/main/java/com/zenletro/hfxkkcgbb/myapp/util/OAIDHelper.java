package com.zenletro.hfxkkcgbb.myapp.util;

/**
 * Holder of the device's OAID lookup; DrawActivity keeps a field of it and calls nothing on it.
 */
public class OAIDHelper {
}
