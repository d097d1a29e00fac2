/*
 * Defines the route "digest/iban" as a single RouteDefinition object, created once in the static
 * initialiser and reached through INSTANCE; both list arguments passed to the superclass are
 * empty.
 */
package com.jaldavex.feature.login.ui.digest.iban;

import com.jaldavex.compose.RouteDefinition;

public final class IbanDigestDestination extends RouteDefinition {
    public static final IbanDigestDestination INSTANCE;

    private IbanDigestDestination() {
        super("digest/iban", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    static {
        IbanDigestDestination ibanDigestDestination = new IbanDigestDestination();
        INSTANCE = ibanDigestDestination;
    }
}
