/*
 * Each constant copies the R.layout id of the same name in this package, so both names open the
 * same layout.
 */
package com.jaldavex.winnings;

/**
 * Resource ids (layout) that the legacy winnings views read.
 */
public abstract class WinningsLayouts {
    public static final int view_winnings_amount = R.layout.view_winnings_amount;
    public static final int view_winnings_cancelled = R.layout.view_winnings_cancelled;
    public static final int view_winnings_header = R.layout.view_winnings_header;
    public static final int view_winnings_multiple = R.layout.view_winnings_multiple;
    public static final int view_winnings_simple = R.layout.view_winnings_simple;
}
