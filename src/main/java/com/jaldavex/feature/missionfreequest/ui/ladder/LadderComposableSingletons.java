/*
 * Holds one shared composable lambda that draws a ladder step's icon from an int resource id,
 * built once and handed out by a getter.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class LadderComposableSingletons {

    public static final LadderComposableSingletons INSTANCE = new LadderComposableSingletons();

    /**
     * The key -1679659079 matches the one LadderStepIconLambda passes to traceEventStart, which
     * ties the wrapper to the body it wraps.
     */
    private static Function3 ladderStepComponent = ComposableLambdaKt.composableLambdaInstance(-1679659079, false, LadderStepIconLambda.INSTANCE);

    public final Function3 getLadderStepComponent() {
        return ladderStepComponent;
    }
}
