/*
 * Defines the navigation route for the step screen as one shared object. The route string is
 * "evtaVioStep", and both lists passed to RouteDefinition are empty. Equality is by type, so any
 * instance matches INSTANCE.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep;

import com.jaldavex.compose.RouteDefinition;

import kotlin.collections.CollectionsKt;

public final class EvtaVioStepDestination extends RouteDefinition {

    public static final com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepDestination INSTANCE = new com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepDestination();

    public static final int stable = RouteDefinition.$stable;

    private EvtaVioStepDestination() {
        // The route string is repeated in getRoute2, so any change must be made in both places.
        super("evtaVioStep", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public final String getRoute2() {
        return "evtaVioStep";
    }

    @Override
    public boolean equals(Object p0) {
        // Any object of this class is equal. This matches the constant hashCode and the single
        // INSTANCE that the private constructor allows.
        if (this == p0) {
            return true;
        }
        return p0 instanceof com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepDestination;
    }


    @Override
    public int hashCode() {
        return 627356924;
    }


    @Override
    public String toString() {
        return "EvtaVioStepDestination";
    }
}
