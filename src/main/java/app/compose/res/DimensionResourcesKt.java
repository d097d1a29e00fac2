/*
 * Turns a dimension resource into dp during composition, reading both the Context and the Density
 * from the composer. The resource's pixel size is divided by the density factor before it is
 * handed to DpKt.getDp.
 */
package app.compose.res;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import org.jetbrains.annotations.Nullable;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpKt;

public abstract class DimensionResourcesKt {
    /**
     * If id names no dimension resource, Resources.getDimension throws NotFoundException, so no dp
     * value is produced.
     */
    public static final float dimensionResource(int id, @Nullable Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(804324951, $changed, -1, "androidx.compose.ui.res.dimensionResource (PrimitiveResources.android.kt:75)");
        }

        // getDimension gives pixels; dividing by density gives dp, e.g. 48px at density 2.0 gives
        // 24, then passed to DpKt.getDp.
        float dimension = DpKt.getDp(((Context)$composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getDimension(id) / ((Density)$composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return dimension;
    }
}
