package com.jaldavex.feature.evleza.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless callback. The single INSTANCE is wrapped once by EvleZaComposables.
 */
final class VirtualSportCategoriesLambda implements Function2 {
    public static final VirtualSportCategoriesLambda INSTANCE = new VirtualSportCategoriesLambda();

    VirtualSportCategoriesLambda() {
    }

    // Emits no content; only skips or records trace events.
    public final void renderContent(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end trace calls sit behind the same ComposerKt.isTraceInProgress() check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            // Uses the same key 1167305297 as the lambda registration.
            ComposerKt.traceEventStart(1167305297, i, -1, "com.jaldavex.feature.evleza.ui.ComposableSingletons$VirtualSportCategoriesKt.lambda$1167305297.<anonymous> (VirtualSportCategories.kt:55)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
