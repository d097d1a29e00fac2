package com.jaldavex.feature.myteam.ui;

import mo0.c_2;

/**
 * Single shared provider with no state.
 */
public final class MyTeamEmptyProvider implements c_2 {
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
        return create();
    }
}
