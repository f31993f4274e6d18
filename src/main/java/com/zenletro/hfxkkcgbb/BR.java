/*
 * Holds the binding resource id table; its only entry, _all, is 0.
 */
package com.zenletro.hfxkkcgbb;

public class BR {
  public static final int _all = 0;
}
