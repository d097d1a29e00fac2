package com.jaldavex.feature.login.ui.digest.depositthreshold;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route for the job page, built once from its fixed path.
 */
public final class JobRoute
    extends RouteDefinition {
    public static final JobRoute INSTANCE = new JobRoute();
    public static final int MASK_BITS = RouteDefinition.DEFAULT_MASK_BITS;

    private JobRoute() {
        super("digest/depositthreshold/job", null, null, 6, null);
    }
}
