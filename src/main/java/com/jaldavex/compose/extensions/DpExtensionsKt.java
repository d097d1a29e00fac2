package com.jaldavex.compose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.unit.Density;

public abstract class DpExtensionsKt {
    /**
     * Takes the Composer and changed mask, so it can only run from within composition. The result
     * is an int, not a float.
     */
    public static final int toPx(float dp, Composer composer, int changed) {
        composer.startReplaceGroup(-2103901179);
        if (ComposerKt.isTraceInProgress()) {
            // The key -2103901179 here must stay identical to the one passed to composer.startReplaceGroup above.
            ComposerKt.traceEventStart(-2103901179, changed, -1, "com.jaldavex.compose.extensions.toPx (DpExtensions.kt:11)");
        }
        int px = Math.round(dp * ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Reached on every path before returning, which pairs it with composer.startReplaceGroup at entry.
        composer.endReplaceGroup();
        return px;
    }
}
