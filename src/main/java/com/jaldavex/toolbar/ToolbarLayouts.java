/*
 * Holds two int constants, layoutPrimary and layoutSecondary, which are inlined into callers at
 * compile time.
 */
package com.jaldavex.toolbar;

public abstract class ToolbarLayouts {
    public static final int layoutPrimary = 2131427652;
    public static final int layoutSecondary = 2131427964;
}
