package com.jaldavex.feature.zenvaza.ui.optin;

import app.ui.Screen;

import com.jaldavex.compose.RouteDefinition;

public final class OptInScreen extends RouteDefinition {

    public static final OptInScreen INSTANCE = new OptInScreen();

    private OptInScreen() {
        // The route string is Screen.OPT_IN.toString(), so changing that value changes the route.
        super(Screen.OPT_IN.toString(), null, null, 6, null);
    }
}
