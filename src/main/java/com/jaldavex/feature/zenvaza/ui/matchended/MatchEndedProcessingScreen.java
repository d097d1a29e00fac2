package com.jaldavex.feature.zenvaza.ui.matchended;

import app.ui.Screen;

import com.jaldavex.compose.RouteDefinition;

public final class MatchEndedProcessingScreen extends RouteDefinition {

    public static final MatchEndedProcessingScreen INSTANCE = new MatchEndedProcessingScreen();

    private MatchEndedProcessingScreen() {
        // The route uses Screen.PROCESSING and follows whatever that constant's toString returns.
        super(Screen.PROCESSING.toString(), null, null, 6, null);
    }
}
