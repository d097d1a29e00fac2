package com.jaldavex.feature.zenvaza.ui.rules;

import com.jaldavex.compose.RouteDefinition;
import app.ui.Screen;
import kotlin.collections.CollectionsKt;

public final class RulesDestination extends RouteDefinition {

    public static final RulesDestination Instance = new RulesDestination();
    public static final int StableFlag = 0;
    // Callers read the route as RulesDestination.route, RulesDestination.route() and Instance.route.
    public static final String route = Instance.getRoute();

    private RulesDestination() {
        // The route name is Screen.RULES.toString(), with no arguments and no deep links.
        super(Screen.RULES.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public static String route() {
        return route;
    }
}
