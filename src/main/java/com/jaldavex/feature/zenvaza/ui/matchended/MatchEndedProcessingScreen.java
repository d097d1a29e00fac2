/*
 * Singleton route definition for the match-ended processing step, named from Screen.PROCESSING
 * with two empty lists.
 */
package com.jaldavex.feature.zenvaza.ui.matchended;

import app.ui.Screen;

import com.jaldavex.compose.RouteDefinition;
import kotlin.collections.CollectionsKt;

public final class MatchEndedProcessingScreen extends RouteDefinition {

    /**
     * Declared before route, since route reads INSTANCE during static initialisation, which runs
     * in text order.
     */
    public static final MatchEndedProcessingScreen INSTANCE = new MatchEndedProcessingScreen();
    // Read from Kotlin as MatchEndedProcessingScreen.route.
    public static final String route = INSTANCE.getRoute();

    private MatchEndedProcessingScreen() {
        super(Screen.PROCESSING.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
