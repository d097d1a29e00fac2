package com.jaldavex.feature.login.ui.digest.gatherconsent;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route. Its path "digest/gatherconsentlandingpage" has no slash before the page name,
 * unlike the depositthreshold routes.
 */
public final class GatherConsentLandingRoute
    extends RouteDefinition {
    public static final GatherConsentLandingRoute INSTANCE = new GatherConsentLandingRoute();
    public static final int MASK_BITS = RouteDefinition.DEFAULT_MASK_BITS;

    private GatherConsentLandingRoute() {
        super("digest/gatherconsentlandingpage", null, null, 6, null);
    }
}
