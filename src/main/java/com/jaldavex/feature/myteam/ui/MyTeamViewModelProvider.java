/*
 * A Dagger factory that supplies MyTeamPlayerCompactViewStateConverter through one shared provider
 * instance.
 */
package com.jaldavex.feature.myteam.ui;


public final class MyTeamViewModelProvider implements dagger.internal.Factory {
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
        // Each call returns a new converter from create(), so no two callers share one.
        return create();
    }
}
