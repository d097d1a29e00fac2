package com.jaldavex.offer.competition.ui.regularcompetition.events;

import com.jaldavex.compose.RouteDefinition;

/**
 * Route for the competition events screen, held as a single instance. Equality is by type only.
 */
public final class PriroRoDestination extends RouteDefinition {
    public static final PriroRoDestination INSTANCE = new PriroRoDestination();
    public static final int $stable = RouteDefinition.$stable;

    private PriroRoDestination() {
        // The "priroRo" string names this route, so renaming it changes the route every
        // user of this destination refers to.
        super("priroRo", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PriroRoDestination);
    }

    public int hashCode() {
        return -1303108142;
    }

    public String toString() {
        return "PriroRoDestination";
    }
}
