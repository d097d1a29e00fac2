/*
 * Defines the route "digest/tnc" as one RouteDefinition object, built in the static initialiser
 * and reached through INSTANCE; both list arguments given to the superclass are empty.
 */
package com.jaldavex.feature.login.ui.digest.tnc;

import com.jaldavex.compose.RouteDefinition;

public final class TncDigestDestination extends RouteDefinition {

    public static final TncDigestDestination INSTANCE;

    private TncDigestDestination() {
        super("digest/tnc", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    static {
        TncDigestDestination tncDigestDestination = new TncDigestDestination();
        INSTANCE = tncDigestDestination;
    }
}
