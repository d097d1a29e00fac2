/*
 * Defines a singleton navigation destination under the galsaVexSystem route, with empty lists for
 * the remaining RouteDefinition arguments. equals accepts any instance of the class.
 */
package com.jaldavex.feature.galsavex.ui;

import com.jaldavex.compose.RouteDefinition;
import kotlin.collections.CollectionsKt;

public final class SystemGalsaVexDestination extends RouteDefinition {
    public static final SystemGalsaVexDestination INSTANCE = new SystemGalsaVexDestination();

    private SystemGalsaVexDestination() {
        // The route is galsaVexSystem, and toString returns a different text. Keep super and
        // getRouteName identical.
        super("galsaVexSystem", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public final String getRouteName() {
        return "galsaVexSystem";
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof SystemGalsaVexDestination;
    }

    /**
     * Returns a constant, which stays consistent with equals because all instances are equal.
     */
    @Override
    public int hashCode() {
        return 1669550028;
    }

    @Override
    public String toString() {
        return "GalsaVexSystemDestination";
    }

}
