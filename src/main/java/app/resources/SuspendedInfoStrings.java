package app.resources;

import reg.jaldavex.sport.R;

/** Strings of the suspended-odds and multiplus info dialogs (each the string of the same name). */
public final class SuspendedInfoStrings {
    private SuspendedInfoStrings() {
    }

    public static final int button = R.string.button;
    public static final int description = R.string.description;
    public static final int dismiss = R.string.dismiss;
    public static final int message = R.string.message;
    public static final int subtitle = R.string.subtitle;
    public static final int title = R.string.title;
}
