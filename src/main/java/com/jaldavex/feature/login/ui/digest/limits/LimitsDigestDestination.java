/*
 * Defines the route "digest/limits" as one RouteDefinition object, built in the static initialiser
 * and exposed as INSTANCE; the superclass receives an empty list for both list arguments.
 */
package com.jaldavex.feature.login.ui.digest.limits;

import com.jaldavex.compose.RouteDefinition;

public final class LimitsDigestDestination extends RouteDefinition {
    public static final LimitsDigestDestination INSTANCE;

    private LimitsDigestDestination() {
        super("digest/limits", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    static {
        LimitsDigestDestination limitsDigestDestination = new LimitsDigestDestination();
        INSTANCE = limitsDigestDestination;
    }
}
