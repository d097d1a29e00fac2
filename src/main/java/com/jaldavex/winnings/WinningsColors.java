package com.jaldavex.winnings;

/**
 * Resource ids (color) that the legacy winnings views read.
 */
public abstract class WinningsColors {
    public static final int black = R.color.black;
    public static final int grey = R.color.grey;
    public static final int white = R.color.white;
}
