/*
 * Single route definition named "competitionOutright", built with two empty lists and equal to any
 * object of its own type, so every reference resolves to the one INSTANCE.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights;

import com.jaldavex.compose.RouteDefinition;

public final class CompetitionOutrightDestination extends RouteDefinition {
    public static final CompetitionOutrightDestination INSTANCE = new CompetitionOutrightDestination();
    public static final int $stable = RouteDefinition.$stable;

    private CompetitionOutrightDestination() {
        // Editing the "competitionOutright" string alters the route name handed to
        // RouteDefinition.
        super("competitionOutright", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CompetitionOutrightDestination);
    }

    public int hashCode() {
        return 991799427;
    }

    public String toString() {
        return "CompetitionOutrightDestination";
    }
}
