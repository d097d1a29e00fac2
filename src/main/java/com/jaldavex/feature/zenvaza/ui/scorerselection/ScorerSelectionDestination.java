package com.jaldavex.feature.zenvaza.ui.scorerselection;

import com.jaldavex.compose.RouteDefinition;
import app.ui.Screen;

public final class ScorerSelectionDestination extends RouteDefinition {

    public static final ScorerSelectionDestination Instance = new ScorerSelectionDestination();
    public static final int StableFlag = RouteDefinition.DEFAULT_MASK_BITS;

    private ScorerSelectionDestination() {
        // The route name is Screen.SCORER_SELECTION.toString(). The other arguments are passed
        // exactly as given.
        super(Screen.SCORER_SELECTION.toString(), null, null, 6, null);
    }
}
