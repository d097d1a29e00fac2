/*
 * A Dagger factory that supplies MyTeamSelectionViewStateConverter through a single shared
 * provider.
 */
package com.jaldavex.feature.myteam.ui;


public final class MyTeamUiStateProvider implements dagger.internal.Factory {

    public static final MyTeamUiStateProvider INSTANCE = new MyTeamUiStateProvider();

    private MyTeamUiStateProvider() {
    }

    public static MyTeamUiStateProvider getInstance() {
        return INSTANCE;
    }

    public static MyTeamSelectionViewStateConverter create() {
        return new MyTeamSelectionViewStateConverter();
    }

    @Override
    public MyTeamSelectionViewStateConverter get() {
        // No instance is kept: each get() returns a new converter made by create().
        return create();
    }
}
