/*
 * Defines a singleton navigation destination for the pelmeVo route, passing empty lists for the
 * other two RouteDefinition arguments; equality is by class.
 */
package com.jaldavex.feature.galsavex.ui;

import com.jaldavex.compose.RouteDefinition;
import kotlin.collections.CollectionsKt;

public final class PelmeVoDestination extends RouteDefinition {
    public static final PelmeVoDestination INSTANCE = new PelmeVoDestination();
    private PelmeVoDestination() {
        super("pelmeVo", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Repeats the literal passed to super; toString returns a different text than this route name.
     */
    public final String getRouteName() {
        return "pelmeVo";
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof PelmeVoDestination;
    }

    @Override
    public int hashCode() {
        return 2023579379;
    }

    @Override
    public String toString() {
        return "PelmeVoDestination";
    }

}
