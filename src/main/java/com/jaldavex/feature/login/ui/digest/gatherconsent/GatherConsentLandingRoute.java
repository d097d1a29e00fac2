/*
 * Declares the "digest/gatherconsentlandingpage" destination as one shared route instance.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

import com.jaldavex.compose.RouteDefinition;

public final class GatherConsentLandingRoute
    extends RouteDefinition {
    public static final GatherConsentLandingRoute INSTANCE = new GatherConsentLandingRoute();

    private GatherConsentLandingRoute() {
        // The route takes empty lists for both of the base class's list parameters.
        super("digest/gatherconsentlandingpage", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
