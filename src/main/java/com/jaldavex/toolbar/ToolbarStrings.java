/*
 * Holds two int constants, toolbarDescription and toolbarLabel, which are inlined wherever they
 * are read.
 */
package com.jaldavex.toolbar;

public abstract class ToolbarStrings {
    public static final int toolbarDescription = 2132085581;
    public static final int toolbarLabel = 2132084598;
}
