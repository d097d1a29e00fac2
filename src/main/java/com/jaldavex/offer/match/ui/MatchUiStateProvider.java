/*
 * Shared provider whose get builds a new MatchCategoryState on every call through the static
 * create method, with no caching.
 */
package com.jaldavex.offer.match.ui;

import javax.inject.Provider;

public final class MatchUiStateProvider implements Provider {
    public static final MatchUiStateProvider INSTANCE = new MatchUiStateProvider();

    /**
     * Private, so INSTANCE and getInstance give the one provider.
     */
    private MatchUiStateProvider() {
    }

    public static final MatchUiStateProvider getInstance() {
        return INSTANCE;
    }

    public static final MatchCategoryState create() {
        return new MatchCategoryState();
    }

    public MatchCategoryState get() {
        return create();
    }
}
