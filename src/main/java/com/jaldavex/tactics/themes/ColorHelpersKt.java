package com.jaldavex.tactics.themes;

import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

/* compiled from: ColorHelpers.kt */
public abstract class ColorHelpersKt {
    /**
     * Combines the color from composer.consume(ContentColorKt.getLocalContentColor()) with the float from composer.consume(ContentAlphaKt.getLocalContentAlpha()) through
     * Color.copy-wmQWz5c$default. The result follows whatever values enclose the call site.
     */
    public static final long defaultContentColor(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1356428444, changed, -1, "com.jaldavex.tactics.themes.defaultContentColor (ColorHelpers.kt:15)");
        }
        long color = Color.copy-wmQWz5c$default(((Color) composer.consume(ContentColorKt.getLocalContentColor())).unbox-impl(), ((Number) composer.consume(ContentAlphaKt.getLocalContentAlpha())).floatValue(), 0.0F, 0.0F, 0.0F, 14, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
