package com.jaldavex.feature.zenvaza.ui.result;

import com.jaldavex.compose.RouteDefinition;
import app.ui.Screen;
import kotlin.collections.CollectionsKt;

public final class ResultDestination extends RouteDefinition {

    public static final ResultDestination Instance = new ResultDestination();
    public static final int StableFlag = 0;

    private ResultDestination() {
        // The route name comes from Screen.RESULT.toString(), with no arguments and no deep links.
        super(Screen.RESULT.toString(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
