package com.jaldavex.tactics.themes;

import androidx.compose.material.w_2;
import androidx.compose.material.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.u1_2;

/* compiled from: ColorHelpers.kt */
public abstract class ColorHelpersKt {
    /**
     * Combines the color from composer.p(x_2.a()) with the float from composer.p(w_2.a()) through
     * u1_2.k. The result follows whatever values enclose the call site.
     */
    public static final long defaultContentColor(Composer composer, int changed) {
        if (ComposerKt.H()) {
            ComposerKt.Q(-1356428444, changed, -1, "com.jaldavex.tactics.themes.defaultContentColor (ColorHelpers.kt:15)");
        }
        long color = u1_2.k(((u1_2) composer.p(x_2.a())).u(), ((Number) composer.p(w_2.a())).floatValue(), 0.0F, 0.0F, 0.0F, 14, null);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        return color;
    }
}
