/*
 * Holds header heights as Dp float values, computed once in the static initializer and read
 * through the single shared instance.
 */
package dimens;

import androidx.compose.ui.unit.DpKt;

import app.text.style.Spacing;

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
        // headerHeight is 52 dp plus the Xxlarge spacing. compactHeaderHeight then adds the Small
        // spacing to that result, so headerHeight must be set first.
        headerHeight = DpKt.getDp(DpKt.getDp(52) + Spacing.Xxlarge.getSize());
        compactHeaderHeight = DpKt.getDp(headerHeight + Spacing.Small.getSize());
    }
}
