/*
 * Exposes one Android resource id as a compile-time int constant; nothing is instantiated.
 */
package com.jaldavex.feature.markettooltip.ui;

public abstract class TooltipThemeResId {

    // Resource id
    public static final int value = 2132084412;
}
