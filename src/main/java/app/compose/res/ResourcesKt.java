package app.compose.res;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ResourcesKt {
    @NotNull
    public static final Resources currentResources(@Nullable Composer $composer, int $changed) {
        // traceEventStart and traceEventEnd are both gated by isTraceInProgress(), so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1554054999, $changed, -1, "androidx.compose.ui.res.resources (Resources.android.kt:33)");
        }

        // Read only for its side effect; the value is not used
        $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        // A Context swapped in the composition is picked up on the next call.
        Resources resources = ((Context)$composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return resources;
    }
}
