/*
 * Defines a singleton navigation destination for the singleGalsaVex route. It has empty lists for
 * the other two RouteDefinition arguments, with equality by class and a constant hash.
 */
package com.jaldavex.feature.galsavex.ui;

import com.jaldavex.compose.RouteDefinition;
import kotlin.collections.CollectionsKt;

public final class SingleGalsaVexDestination extends RouteDefinition {
    public static final SingleGalsaVexDestination INSTANCE = new SingleGalsaVexDestination();

    /**
     * The route is singleGalsaVex, while toString returns different text, so never use toString
     * as the route name.
     */
    private SingleGalsaVexDestination() {
        super("singleGalsaVex", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Repeats the literal given to super instead of reading it back, so changing the route means
     * editing both.
     */
    public final String getRouteName() {
        return "singleGalsaVex";
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof SingleGalsaVexDestination;
    }

    @Override
    public int hashCode() {
        return 1491149843;
    }

    @Override
    public String toString() {
        return "GalsaVexSingleDestination";
    }
}
