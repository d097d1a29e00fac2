/*
 * Holds two theme attribute ids. They are assigned in a static initializer, so they are not
 * compile-time constants and are not inlined into callers.
 */
package com.jaldavex.webview;

public abstract class WebViewThemeAttrs {
    public static final int themeAttrPrimary;
    public static final int themeAttrSecondary;

    static {
        themeAttrPrimary = 2130772031;
        themeAttrSecondary = 2130772034;
    }
}
