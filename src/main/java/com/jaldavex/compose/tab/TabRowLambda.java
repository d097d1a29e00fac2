package com.jaldavex.compose.tab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the default tab row divider.
 */
final class TabRowLambda implements Function2 {

    public static final TabRowLambda INSTANCE = new TabRowLambda();

    TabRowLambda() {
    }

    public final void content(Composer composer, int changed) {
        // Skips drawing only when (changed & 3) is 2 and composer.getSkipping() is true. For example,
        // changed 6 gives 2, and changed 4 gives 0.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // ComposerKt.traceEventStart and ComposerKt.traceEventEnd sit behind the same ComposerKt.isTraceInProgress() check, so they stay
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1053482205, changed, -1, "com.jaldavex.compose.tab.ComposableSingletons$ScrollableTabRowWithoutMinWidthKt.lambda$1053482205.<anonymous> (ScrollableTabRowWithoutMinWidth.kt:68)");
        }
        TabRowDefaults.INSTANCE.Divider(null, 0.0f, 0L, composer, 3072, 7);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
