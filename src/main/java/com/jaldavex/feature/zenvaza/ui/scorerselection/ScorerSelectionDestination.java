package com.jaldavex.feature.zenvaza.ui.scorerselection;

import com.jaldavex.compose.RouteDefinition;
import app.ui.Screen;
import kotlin.collections.CollectionsKt;

public final class ScorerSelectionDestination extends RouteDefinition {

    public static final ScorerSelectionDestination Instance = new ScorerSelectionDestination();
    public static final int StableFlag = 0;
    // Callers read the route as ScorerSelectionDestination.route, route() and Instance.route.
    public static final String route = Instance.getRoute();

    private ScorerSelectionDestination() {
        // The route name is Screen.SCORER_SELECTION.toString(), with no arguments and no deep links.
        super(Screen.SCORER_SELECTION.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public static String route() {
        return route;
    }
}
