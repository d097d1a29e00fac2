package app.resources;

import reg.jaldavex.sport.R;

/** Strings of the server state (maintenance) screen (each the string of the same name). */
public final class MaintenanceStrings {
    private MaintenanceStrings() {
    }

    public static final int retry = R.string.retry;
}
