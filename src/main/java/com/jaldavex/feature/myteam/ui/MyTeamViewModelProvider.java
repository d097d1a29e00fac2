package com.jaldavex.feature.myteam.ui;

import mo0.c_2;

public final class MyTeamViewModelProvider implements c_2 {
    /**
     * Single shared provider with no state.
     */
    public static final MyTeamViewModelProvider INSTANCE = new MyTeamViewModelProvider();

    private MyTeamViewModelProvider() {
    }

    public static final MyTeamViewModelProvider getInstance() {
        return INSTANCE;
    }

    public static final MyTeamPlayerCompactViewStateConverter create() {
        return new MyTeamPlayerCompactViewStateConverter();
    }

    @Override
    public MyTeamPlayerCompactViewStateConverter get() {
        return create();
    }
}
