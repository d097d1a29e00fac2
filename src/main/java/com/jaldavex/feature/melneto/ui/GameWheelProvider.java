/*
 * Stateless singleton factory whose get() delegates to createFragment(), which builds a new
 * ModalStateMapper on each call, so no two callers share a mapper.
 */
package com.jaldavex.feature.melneto.ui;

public final class GameWheelProvider implements dagger.internal.Factory {
    public static final GameWheelProvider INSTANCE = new GameWheelProvider();

    private GameWheelProvider() {
    }

    public static final GameWheelProvider getINSTANCE() {
        return INSTANCE;
    }

    public static final ModalStateMapper createFragment() {
        return new ModalStateMapper();
    }

    @Override
    public ModalStateMapper get() {
        return createFragment();
    }
}
