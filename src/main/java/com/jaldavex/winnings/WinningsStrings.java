package com.jaldavex.winnings;

/**
 * Resource ids (string) that the legacy winnings views read.
 */
public abstract class WinningsStrings {
    public static final int evtavio_multiple_header_title = R.string.evtavio_multiple_header_title;
    public static final int login_postdigest_welcome_text = R.string.login_postdigest_welcome_text;
}
