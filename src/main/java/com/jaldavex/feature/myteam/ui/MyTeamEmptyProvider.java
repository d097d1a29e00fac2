/*
 * A Dagger factory that supplies MyTeamEmpty objects through a single shared provider.
 */
package com.jaldavex.feature.myteam.ui;


public final class MyTeamEmptyProvider implements dagger.internal.Factory {
    public static final MyTeamEmptyProvider INSTANCE = new MyTeamEmptyProvider();

    private MyTeamEmptyProvider() {
    }

    public static final MyTeamEmptyProvider getInstance() {
        return INSTANCE;
    }

    public static final MyTeamEmpty create() {
        return new MyTeamEmpty();
    }

    @Override
    public MyTeamEmpty get() {
        // Each get() builds a new MyTeamEmpty rather than returning a shared one.
        return create();
    }
}
