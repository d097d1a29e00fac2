/*
 * Fixes the route path and passes two empty lists to RouteDefinition; the private constructor
 * leaves INSTANCE as the class's single object.
 */
package com.jaldavex.feature.icje.ui.question;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route for "icje/question".
 */
public final class QuestionScreen extends RouteDefinition {

    public static final QuestionScreen INSTANCE = new QuestionScreen();

    private QuestionScreen() {
        super("icje/question", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
