package com.jaldavex.feature.zenvaza.ui.rules;

import com.jaldavex.compose.RouteDefinition;
import app.ui.Screen;

public final class RulesDestination extends RouteDefinition {

    public static final RulesDestination Instance = new RulesDestination();
    public static final int StableFlag = RouteDefinition.DEFAULT_MASK_BITS;

    private RulesDestination() {
        // The route name is Screen.RULES.toString(). The other constructor arguments are passed
        // exactly as given.
        super(Screen.RULES.toString(), null, null, 6, null);
    }
}
