package com.jaldavex.feature.icje.ui.question;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route for "icje/question"; its labelResId reuses RouteDefinition.DEFAULT_MASK_BITS.
 */
public final class QuestionScreen extends RouteDefinition {

    public static final QuestionScreen INSTANCE = new QuestionScreen();

    public static final int labelResId = RouteDefinition.DEFAULT_MASK_BITS;

    private QuestionScreen() {
        super("icje/question", null, null, 6, null);
    }
}
