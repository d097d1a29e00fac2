package com.jaldavex.feature.login.ui.digest.gatherconsent;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route for the gather-consent information page. The path has no slash between
 * "gatherconsent" and the page name.
 */
public final class GatherConsentInformationRoute
    extends RouteDefinition {
    public static final GatherConsentInformationRoute INSTANCE = new GatherConsentInformationRoute();
    public static final int MASK_BITS = RouteDefinition.DEFAULT_MASK_BITS;

    private GatherConsentInformationRoute() {
        super("digest/gatherconsentinformationpage", null, null, 6, null);
    }
}
