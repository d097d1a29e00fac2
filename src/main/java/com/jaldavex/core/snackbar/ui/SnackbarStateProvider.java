/*
 * Provider singleton whose get delegates to the static createState, so each request yields a new
 * SnackbarChannel rather than a shared one.
 */
package com.jaldavex.core.snackbar.ui;

import javax.inject.Provider;

public final class SnackbarStateProvider implements Provider {
    /**
     * Sole instance, because the constructor is private.
     */
    public static final SnackbarStateProvider INSTANCE = new SnackbarStateProvider();

    private SnackbarStateProvider() {
    }

    @Override
    public SnackbarChannel get() {
        return createState();
    }

    public static final SnackbarStateProvider getInstance() {
        return INSTANCE;
    }

    public static final SnackbarChannel createState() {
        return new SnackbarChannel();
    }
}
