/*
 * Groups four compile-time int constants, for a button, a label, a message and a title, with no
 * state or methods.
 */
package com.jaldavex.feature.contentcenter.ui;

// Android resource ids
public abstract class ContentCenterResources {
    public static final int buttonResId = 2132082793;

    public static final int labelResId = 2132084029;

    public static final int messageResId = 2132084030;

    public static final int titleResId = 2132084033;

}
