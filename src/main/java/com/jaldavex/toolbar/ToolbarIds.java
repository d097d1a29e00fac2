/*
 * Holds the int constant toolbarViewId, which is inlined into callers at compile time.
 */
package com.jaldavex.toolbar;

public abstract class ToolbarIds {
    public static final int toolbarViewId = 2131624045;
}
