/*
 * Declares the "digest/gatherconsentinformationpage" destination as a single shared route object.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent;

import com.jaldavex.compose.RouteDefinition;

public final class GatherConsentInformationRoute
    extends RouteDefinition {
    public static final GatherConsentInformationRoute INSTANCE = new GatherConsentInformationRoute();

    private GatherConsentInformationRoute() {
        // Both of the list arguments passed to RouteDefinition are empty for this route.
        super("digest/gatherconsentinformationpage", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
