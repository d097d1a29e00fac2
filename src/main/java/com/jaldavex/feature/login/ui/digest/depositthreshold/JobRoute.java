/*
 * Declares the "digest/depositthreshold/job" destination as one shared route object.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import com.jaldavex.compose.RouteDefinition;

public final class JobRoute
    extends RouteDefinition {
    public static final JobRoute INSTANCE = new JobRoute();

    private JobRoute() {
        // The route passes no entries in either of its two lists.
        super("digest/depositthreshold/job", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
