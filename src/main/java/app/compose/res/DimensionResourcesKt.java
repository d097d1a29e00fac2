package app.compose.res;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.g1_2;

import org.jetbrains.annotations.Nullable;

import s1.d_2;
import s1.h_2;

public abstract class DimensionResourcesKt {
    public static final float dimensionResource(int id, @Nullable Composer $composer, int $changed) {
        if (ComposerKt.H()) {
            ComposerKt.Q(804324951, $changed, -1, "androidx.compose.ui.res.dimensionResource (PrimitiveResources.android.kt:75)");
        }

        // getDimension gives pixels; dividing by density gives dp, e.g. 48px at density 2.0 gives
        // 24, then passed to h_2.i.
        float dimension = h_2.i(((Context)$composer.p(AndroidCompositionLocals_androidKt.g())).getResources().getDimension(id) / ((d_2)$composer.p(g1_2.e())).getDensity());
        if (ComposerKt.H()) {
            ComposerKt.P();
        }

        return dimension;
    }
}
