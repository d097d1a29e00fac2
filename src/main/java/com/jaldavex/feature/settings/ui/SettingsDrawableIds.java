/*
 * Holds three int ids that are set in a static block, so they are not compile-time constants and
 * callers read them from this class at run time.
 */
package com.jaldavex.feature.settings.ui;

public abstract class SettingsDrawableIds {

    public static final int firstDrawableRes;
    public static final int secondDrawableRes;
    public static final int thirdDrawableRes;

    static {
        firstDrawableRes = 2131232079;
        secondDrawableRes = 2131232080;
        thirdDrawableRes = 2131232081;
    }
}
