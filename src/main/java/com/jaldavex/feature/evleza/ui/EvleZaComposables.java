/*
 * Holds one composable lambda that wraps VirtualSportCategoriesLambda, built once when the class
 * loads and returned by the getter.
 */
package com.jaldavex.feature.evleza.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class EvleZaComposables {
    public static final EvleZaComposables INSTANCE = new EvleZaComposables();
    /**
     * The wrapped lambda passes the same key, 1167305297, to traceEventStart.
     */
    private static Function2 categoriesLambda = ComposableLambdaKt.composableLambdaInstance(1167305297, false, VirtualSportCategoriesLambda.INSTANCE);

    public final Function2 getCategoriesLambda() {
        return categoriesLambda;
    }
}
