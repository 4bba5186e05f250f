/*
 * Names the keys under which cached items are stored; Auth keeps the saved user under profile.
 */
package com.quaberel.mysg.Custom;

public class CacheKeys {
    public static final String homeContent = "homeContent";
    public static final String pageContent = "pageContent";
    public static final String profile = "profile";
    public static final String adsContent = "adsContent";
}
