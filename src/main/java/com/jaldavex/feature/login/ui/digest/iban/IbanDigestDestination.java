package com.jaldavex.feature.login.ui.digest.iban;

import com.jaldavex.compose.RouteDefinition;

/**
 * Single route object for "digest/iban"; the private constructor keeps INSTANCE the only instance.
 */
public final class IbanDigestDestination extends RouteDefinition {
    public static final IbanDigestDestination INSTANCE;
    public static final int DEFAULT_MASK_BITS = RouteDefinition.DEFAULT_MASK_BITS;

    private IbanDigestDestination() {
        super("digest/iban", null, null, 6, null);
    }

    static {
        IbanDigestDestination ibanDigestDestination = new IbanDigestDestination();
        INSTANCE = ibanDigestDestination;
    }
}
