package com.jaldavex.feature.zenvaza.ui.result;

import com.jaldavex.compose.RouteDefinition;
import app.ui.Screen;

public final class ResultDestination extends RouteDefinition {

    public static final ResultDestination Instance = new ResultDestination();
    public static final int StableFlag = RouteDefinition.DEFAULT_MASK_BITS;

    private ResultDestination() {
        // The route name comes from Screen.RESULT.toString(). The other arguments are passed as
        // given.
        super(Screen.RESULT.toString(), null, null, 6, null);
    }
}
