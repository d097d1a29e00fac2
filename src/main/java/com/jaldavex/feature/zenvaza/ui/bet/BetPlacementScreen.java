package com.jaldavex.feature.zenvaza.ui.bet;

import app.ui.Screen;

import com.jaldavex.compose.RouteDefinition;

public final class BetPlacementScreen extends RouteDefinition {

    public static final BetPlacementScreen INSTANCE = new BetPlacementScreen();

    private BetPlacementScreen() {
        // The route string is Screen.BET_PLACEMENT.toString(), so changing that value changes the
        // route.
        super(Screen.BET_PLACEMENT.toString(), null, null, 6, null);
    }
}
