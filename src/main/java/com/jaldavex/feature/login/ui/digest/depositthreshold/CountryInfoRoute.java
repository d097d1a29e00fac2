/*
 * Declares the country-info destination under "digest/depositthreshold" as a single shared route.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import com.jaldavex.compose.RouteDefinition;

public final class CountryInfoRoute
    extends RouteDefinition {
    public static final CountryInfoRoute INSTANCE = new CountryInfoRoute();

    private CountryInfoRoute() {
        // Both list arguments are empty, so this route supplies nothing to either list the base
        // class takes.
        super("digest/depositthreshold/countryinfo", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
