package app.resources;

import reg.jaldavex.sport.R;

/** Animation of the server state (maintenance) screen. */
public final class MaintenanceAnimations {
    private MaintenanceAnimations() {
    }

    public static final int lottie = R.raw.lottie;
}
