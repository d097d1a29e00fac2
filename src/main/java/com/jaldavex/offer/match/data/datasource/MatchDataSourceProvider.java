/*
 * Provider that builds a new MatchEventHeaderLocalDataSource on each get call; the provider itself
 * is one shared INSTANCE.
 */
package com.jaldavex.offer.match.data.datasource;

import javax.inject.Provider;

public final class MatchDataSourceProvider implements Provider {
    public static final MatchDataSourceProvider INSTANCE = new MatchDataSourceProvider();

    private MatchDataSourceProvider() {
    }

    public static final MatchDataSourceProvider getInstance() {
        return INSTANCE;
    }

    public static final MatchEventHeaderLocalDataSource create() {
        return new MatchEventHeaderLocalDataSource();
    }

    /**
     * Delegates to create, so nothing is cached between calls.
     */
    public MatchEventHeaderLocalDataSource get() {
        return create();
    }
}
