package com.jaldavex.feature.login.ui.digest.limits;

import com.jaldavex.compose.RouteDefinition;

/**
 * Single route object for "digest/limits"; the private constructor keeps INSTANCE the only
 * instance.
 */
public final class LimitsDigestDestination extends RouteDefinition {
    public static final LimitsDigestDestination INSTANCE;
    public static final int DEFAULT_MASK_BITS = RouteDefinition.DEFAULT_MASK_BITS;

    private LimitsDigestDestination() {
        super("digest/limits", null, null, 6, null);
    }

    static {
        LimitsDigestDestination limitsDigestDestination = new LimitsDigestDestination();
        INSTANCE = limitsDigestDestination;
    }
}
