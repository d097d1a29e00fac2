package com.jaldavex.winnings;

/**
 * Resource ids (style) that the legacy winnings views read.
 */
public abstract class WinningsTextStyles {
    public static final int TitleMarket_Bold = R.style.TitleMarket_Bold;
    public static final int TitleMarket_Medium = R.style.TitleMarket_Medium;
}
