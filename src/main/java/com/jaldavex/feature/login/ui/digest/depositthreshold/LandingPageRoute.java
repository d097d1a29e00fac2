/*
 * Declares the landing-page destination under "digest/depositthreshold" as a single shared route.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import com.jaldavex.compose.RouteDefinition;

public final class LandingPageRoute
    extends RouteDefinition {
    public static final LandingPageRoute INSTANCE = new LandingPageRoute();

    private LandingPageRoute() {
        // Both lists given to RouteDefinition are empty for this destination.
        super("digest/depositthreshold/landingpage", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
