/*
 * Defines a singleton navigation destination under a fixed route, passing empty lists for both
 * remaining RouteDefinition arguments. equals matches any instance of the class, and hashCode is a
 * constant.
 */
package com.jaldavex.feature.galsavex.ui;

import com.jaldavex.compose.RouteDefinition;
import kotlin.collections.CollectionsKt;

public final class MultipleGalsaVexDestination extends RouteDefinition {
    public static final MultipleGalsaVexDestination INSTANCE = new MultipleGalsaVexDestination();

    private MultipleGalsaVexDestination() {
        // The route name is galsaVexMultiple, which differs from both the class name and
        // toString.
        super("galsaVexMultiple", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Repeats the literal given to super rather than reading it back, so a rename must change both
     * places.
     */
    public final String getRouteName() {
        return "galsaVexMultiple";
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MultipleGalsaVexDestination;
    }

    @Override
    public int hashCode() {
        return -122491381;
    }

    @Override
    public String toString() {
        return "GalsaVexMultipleDestination";
    }

}
