package dimens;

import s1.h_2;

import app.text.style.Spacing;

/**
 * Holds header heights computed once at class load and shared through the single instance.
 */
public final class Dimens {

    public static final Dimens instance;

    private static final float headerHeight;

    private static final float compactHeaderHeight;

    private Dimens() {
    }

    public final float getHeaderHeight() {
        return headerHeight;
    }

    public final float getCompactHeaderHeight() {
        return compactHeaderHeight;
    }

    static {
        instance = new Dimens();
        // The static initializer runs in order, and compactHeaderHeight reads headerHeight, so
        // headerHeight must be assigned first.
        headerHeight = h_2.i(h_2.i(52) + Spacing.Xxlarge.getSize());
        compactHeaderHeight = h_2.i(headerHeight + Spacing.Small.getSize());
    }
}
