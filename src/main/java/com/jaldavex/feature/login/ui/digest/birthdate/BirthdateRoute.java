/*
 * Declares the "digest/birthdate" navigation destination as one shared route object.
 */
package com.jaldavex.feature.login.ui.digest.birthdate;

import com.jaldavex.compose.RouteDefinition;

public final class BirthdateRoute
    extends RouteDefinition {
    public static final BirthdateRoute INSTANCE = new BirthdateRoute();

    private BirthdateRoute() {
        // The route passes empty lists for both of RouteDefinition's list parameters.
        super("digest/birthdate", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
