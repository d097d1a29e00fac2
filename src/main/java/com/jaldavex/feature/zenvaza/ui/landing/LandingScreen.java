/*
 * Singleton route definition for the landing screen, named from Screen.LANDING with empty lists;
 * it has no static route field, so callers go through INSTANCE.
 */
package com.jaldavex.feature.zenvaza.ui.landing;

import app.ui.Screen;

import com.jaldavex.compose.RouteDefinition;

public final class LandingScreen extends RouteDefinition {

    public static final LandingScreen INSTANCE = new LandingScreen();

    private LandingScreen() {
        super(Screen.LANDING.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
