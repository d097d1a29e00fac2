package com.jaldavex.compose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.g1_2;

import s1.d_2;

public abstract class DpExtensionsKt {
    /**
     * Takes the Composer and changed mask, so it can only run from within composition. The result
     * is an int, not a float.
     */
    public static final int toPx(float dp, Composer composer, int changed) {
        composer.X(-2103901179);
        if (ComposerKt.H()) {
            // The key -2103901179 here must stay identical to the one passed to composer.X above.
            ComposerKt.Q(-2103901179, changed, -1, "com.jaldavex.compose.extensions.toPx (DpExtensions.kt:11)");
        }
        int px = ((d_2) composer.p(g1_2.e())).x0(dp);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        // Reached on every path before returning, which pairs it with composer.X at entry.
        composer.R();
        return px;
    }
}
