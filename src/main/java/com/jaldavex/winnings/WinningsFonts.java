package com.jaldavex.winnings;

/**
 * Resource ids (font) that the legacy winnings views read.
 */
public abstract class WinningsFonts {
    public static final int bold = R.font.bold;
    public static final int medium = R.font.medium;
}
