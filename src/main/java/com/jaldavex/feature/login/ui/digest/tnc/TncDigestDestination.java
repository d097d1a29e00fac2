package com.jaldavex.feature.login.ui.digest.tnc;

import com.jaldavex.compose.RouteDefinition;

/**
 * Single route object for "digest/tnc"; the private constructor keeps INSTANCE the only instance.
 */
public final class TncDigestDestination extends RouteDefinition {

    public static final TncDigestDestination INSTANCE;
    public static final int DEFAULT_MASK_BITS = RouteDefinition.DEFAULT_MASK_BITS;

    private TncDigestDestination() {
        super("digest/tnc", null, null, 6, null);
    }

    static {
        TncDigestDestination tncDigestDestination = new TncDigestDestination();
        INSTANCE = tncDigestDestination;
    }
}
