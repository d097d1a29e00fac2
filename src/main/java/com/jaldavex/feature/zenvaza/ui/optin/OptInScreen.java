/*
 * Singleton route definition for the opt-in screen, named from Screen.OPT_IN; the route string is
 * cached in a private field and returned by route().
 */
package com.jaldavex.feature.zenvaza.ui.optin;

import app.ui.Screen;

import com.jaldavex.compose.RouteDefinition;
import kotlin.collections.CollectionsKt;

public final class OptInScreen extends RouteDefinition {

    /**
     * Must precede ROUTE, because static initialisation runs in text order and ROUTE reads
     * INSTANCE.
     */
    public static final OptInScreen INSTANCE = new OptInScreen();
    // Callers read the route as OptInScreen.route() and INSTANCE.getRoute().
    private static final String ROUTE = INSTANCE.getRoute();

    private OptInScreen() {
        super(Screen.OPT_IN.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Returns the one cached string on every call.
     */
    public static String route() {
        return ROUTE;
    }
}
