package com.jaldavex.compose.tab;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds the composable lambda singletons used by [ScrollableTabRowWithoutMinWidth].
 */
public final class TabRowLambdas {

    /**
     * Holds no state; all callers are meant to share this one INSTANCE.
     */
    public static final TabRowLambdas INSTANCE = new TabRowLambdas();

    /**
     * Default divider content of the tab row.
     */
    private static Function2 dividerLambda = ComposableLambdaKt.composableLambdaInstance(1053482205, false, TabRowLambda.INSTANCE);

    /**
     * Returns the single lambda created once at class initialisation, so every caller shares the
     * same instance.
     */
    public final Function2 getTabRowLambda() {
        return dividerLambda;
    }
}
