/*
 * Declares the root "digest/depositthreshold" destination, whose path is the prefix of the job,
 * country-info and landing-page routes.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import com.jaldavex.compose.RouteDefinition;

public final class DepositThresholdRoute
    extends RouteDefinition {
    public static final DepositThresholdRoute INSTANCE = new DepositThresholdRoute();

    private DepositThresholdRoute() {
        // Both list arguments are empty.
        super("digest/depositthreshold", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
