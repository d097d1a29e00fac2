/*
 * Provides the one route object for this step, named "popularStep", with two empty lists handed to
 * RouteDefinition.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep;

import com.jaldavex.compose.RouteDefinition;

import kotlin.collections.CollectionsKt;

public final class PopularStepDestination extends RouteDefinition {

    public static final PopularStepDestination INSTANCE = new PopularStepDestination();

    /**
     * Exposes the parent's $stable value unchanged.
     */
    public static final int DESTINATION_TYPE = RouteDefinition.$stable;

    /**
     * Private, so INSTANCE is the shared route.
     */
    private PopularStepDestination() {
        super("popularStep", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopularStepDestination)) {
            return false;
        }
        // Every PopularStepDestination is equal, matching the fixed hashCode below.
        return true;
    }

    @Override
    public int hashCode() {
        return 1830067758;
    }

    @Override
    public String toString() {
        return "PopularStepDestination";
    }
}
