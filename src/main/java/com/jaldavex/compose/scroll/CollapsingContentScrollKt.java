/*
 * Remembers one CollapsingContentNestedScrollConnection per call site inside a nested replace
 * group. A new one, with its offset back at 0, is built only when the slot is empty or
 * collapseDistance is judged changed.
 */
package com.jaldavex.compose.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class CollapsingContentScrollKt {
    public static final CollapsingContentNestedScrollConnection rememberCollapsingContentNestedScrollConnection(int collapseDistance, Composer composer, int changed) {
        composer.startReplaceGroup(1588250115);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1588250115, changed, -1, "com.jaldavex.compose.scroll.rememberCollapsingContentNestedScrollConnection (CollapsingContentNestedScrollConnection.kt:57)");
        }
        composer.startReplaceGroup(5004770);
        // The low bits of changed settle the answer for collapseDistance: changed 4 forces a
        // rebuild, 2 or 6 reuses without asking, and 0 falls back to composer.changed.
        boolean invalid = (((changed & 14) ^ 6) > 4 && composer.changed(collapseDistance)) || (changed & 6) == 4;
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            // A fresh instance loses the previous offset.
            remembered = new CollapsingContentNestedScrollConnection(collapseDistance);
            composer.updateRememberedValue(remembered);
        }
        CollapsingContentNestedScrollConnection collapsingContentNestedScrollConnection = (CollapsingContentNestedScrollConnection) remembered;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This second R call pairs with composer.startReplaceGroup(1588250115) at entry, and the earlier one pairs
        // with X(5004770).
        composer.endReplaceGroup();
        return collapsingContentNestedScrollConnection;
    }
}
