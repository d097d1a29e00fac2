/*
 * Holds one composable lambda, created when the class loads and handed out by the getter. Its
 * body, GoalScorerHeaderContent, draws nothing: it either skips its group or only opens and closes
 * a trace section while tracing runs.
 */
package com.jaldavex.offer.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchComposableSingletons {
    public static final MatchComposableSingletons INSTANCE = new MatchComposableSingletons();

    /**
     * The key 1196705725 matches the one given to traceEventStart below, tying the trace section
     * to this lambda.
     */
    private static Function2 goalScorerHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1196705725, false, GoalScorerHeaderContent.INSTANCE);

    public final Function2 getGoalScorerHeaderLambda() {
        return goalScorerHeaderLambda;
    }

    // Composable content that only emits trace markers
    static final class GoalScorerHeaderContent implements Function2 {
        public static final GoalScorerHeaderContent INSTANCE = new GoalScorerHeaderContent();

        @Override
        public Object invoke(Object composer, Object changed) {
            // The changed argument arrives boxed as a Number and is unboxed to the int bit mask
            // that content reads.
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void content(Composer composer, int changed) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed & 3) == 2 && composer.getSkipping()) {
                // Example: changed 2 has low bits 10, so with skipping on the group ends here;
                // changed 0 or 1 falls through to the trace calls.
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1196705725, changed, -1, "com.jaldavex.offer.match.ui.ComposableSingletons$MatchHeaderGoalScorerComponentKt.lambda$1196705725.<anonymous> (MatchHeaderGoalScorerComponent.kt:109)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
