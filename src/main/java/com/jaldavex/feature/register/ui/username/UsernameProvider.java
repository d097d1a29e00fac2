/*
 * Singleton factory for UsernameSuggestionsConverter: get() forwards to the static
 * createFragment(), which builds a new converter on each call, and the private constructor keeps
 * INSTANCE the only provider.
 */
package com.jaldavex.feature.register.ui.username;

public final class UsernameProvider implements dagger.internal.Factory {
    public static final UsernameProvider INSTANCE = new UsernameProvider();

    private UsernameProvider() {
    }

    public static final UsernameProvider getINSTANCE() {
        return INSTANCE;
    }

    public static final UsernameSuggestionsConverter createFragment() {
        return new UsernameSuggestionsConverter();
    }

    @Override
    public UsernameSuggestionsConverter get() {
        return createFragment();
    }
}
