package app.resources;

import reg.jaldavex.sport.R;

/** Art of the suspended-odds and multiplus info dialogs. */
public final class SuspendedInfoDrawables {
    private SuspendedInfoDrawables() {
    }

    public static final int banner = R.drawable.banner;
}
