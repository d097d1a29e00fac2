package com.jaldavex.feature.login.ui.digest.depositthreshold;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route for the country info page. INSTANCE is the only object built from this path.
 */
public final class CountryInfoRoute
    extends RouteDefinition {
    public static final CountryInfoRoute INSTANCE = new CountryInfoRoute();
    public static final int MASK_BITS = RouteDefinition.DEFAULT_MASK_BITS;

    private CountryInfoRoute() {
        super("digest/depositthreshold/countryinfo", null, null, 6, null);
    }
}
