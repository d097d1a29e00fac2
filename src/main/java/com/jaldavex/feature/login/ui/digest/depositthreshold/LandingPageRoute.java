package com.jaldavex.feature.login.ui.digest.depositthreshold;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route for the deposit-threshold landing page. No second instance can exist, so
 * INSTANCE is the one to use.
 */
public final class LandingPageRoute
    extends RouteDefinition {
    public static final LandingPageRoute INSTANCE = new LandingPageRoute();
    public static final int MASK_BITS = RouteDefinition.DEFAULT_MASK_BITS;

    private LandingPageRoute() {
        super("digest/depositthreshold/landingpage", null, null, 6, null);
    }
}
