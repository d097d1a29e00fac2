package com.jaldavex.compose.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class CollapsingContentScrollKt {
    /**
     * Reuses the stored connection, including its offset, unless invalid is true or nothing was
     * stored yet. In those cases it builds a new one starting at offset 0.
     */
    public static final CollapsingContentNestedScrollConnection rememberCollapsingContentNestedScrollConnection(int collapseDistance, Composer composer, int changed) {
        composer.X(1588250115);
        if (ComposerKt.H()) {
            ComposerKt.Q(1588250115, changed, -1, "com.jaldavex.compose.scroll.rememberCollapsingContentNestedScrollConnection (CollapsingContentNestedScrollConnection.kt:57)");
        }
        composer.X(5004770);
        // If changed masked by 6 equals 4, invalid is true without composer.e being called.
        boolean invalid = (((changed & 14) ^ 6) > 4 && composer.e(collapseDistance)) || (changed & 6) == 4;
        Object remembered = composer.D();
        if (invalid || remembered == Composer.a.a()) {
            remembered = new CollapsingContentNestedScrollConnection(collapseDistance);
            composer.u(remembered);
        }
        CollapsingContentNestedScrollConnection collapsingContentNestedScrollConnection = (CollapsingContentNestedScrollConnection) remembered;
        composer.R();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        // This second R call pairs with composer.X(1588250115) at entry, and the earlier one pairs
        // with X(5004770).
        composer.R();
        return collapsingContentNestedScrollConnection;
    }
}
