package app.resources;

import reg.jaldavex.sport.R;

/** Error texts of the address and town fields (each the string of the same name). */
public final class StringRes {
    private StringRes() {
    }

    public static final int invalidCharacters = R.string.invalidCharacters;
    public static final int lineTooLong = R.string.lineTooLong;
    public static final int townTooLong = R.string.townTooLong;
}
