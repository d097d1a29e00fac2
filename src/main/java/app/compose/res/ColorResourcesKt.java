/*
 * Reads a color resource during composition. The Context comes from the composer's LocalContext,
 * and ColorResourceConverter resolves the id against that context's current theme and wraps the
 * ARGB int as a Compose color long. Trace events bracket the lookup only while tracing is on.
 */
package app.compose.res;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import org.jetbrains.annotations.Nullable;

public abstract class ColorResourcesKt {
    public static final long colorResource(int id, @Nullable Composer $composer, int $changed) {
        // traceEventStart and traceEventEnd both sit behind isTraceInProgress(), so they always run as a pair.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1777644873, $changed, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:36)");
        }

        long color = ColorResourceConverter.INSTANCE.toColor((Context)$composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), id);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return color;
    }
}
