/*
 * Singleton route definition for the bet-placement screen, named from Screen.BET_PLACEMENT, with
 * two empty lists passed to RouteDefinition.
 */
package com.jaldavex.feature.zenvaza.ui.bet;

import app.ui.Screen;

import com.jaldavex.compose.RouteDefinition;
import kotlin.collections.CollectionsKt;

public final class BetPlacementScreen extends RouteDefinition {

    /**
     * Must stay above route, because static fields initialise in text order and route calls
     * INSTANCE.getRoute().
     */
    public static final BetPlacementScreen INSTANCE = new BetPlacementScreen();
    // Callers read the route as BetPlacementScreen.route.
    public static final String route = INSTANCE.getRoute();

    private BetPlacementScreen() {
        super(Screen.BET_PLACEMENT.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
