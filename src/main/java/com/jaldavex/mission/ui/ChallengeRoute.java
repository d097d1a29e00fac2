/*
 * Singleton route definition built with the name "challenge", passing its other constructor
 * arguments straight to RouteDefinition.
 */
package com.jaldavex.mission.ui;

import com.jaldavex.compose.RouteDefinition;

public final class ChallengeRoute extends RouteDefinition {

    public static final ChallengeRoute instance = new ChallengeRoute();

    private ChallengeRoute() {
        super("challenge", null, null, 6, null);
    }

    public static final int defaultPadding = RouteDefinition.DEFAULT_MASK_BITS;
}
