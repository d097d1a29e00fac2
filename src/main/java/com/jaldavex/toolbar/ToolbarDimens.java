/*
 * Holds three int constants for icon sizes; as compile-time constants, they are inlined into
 * callers.
 */
package com.jaldavex.toolbar;

public abstract class ToolbarDimens {
    public static final int iconSizeLarge = 2131165477;
    public static final int iconSizeMedium = 2131165476;
    public static final int iconSizeSmall = 2131165475;
}
