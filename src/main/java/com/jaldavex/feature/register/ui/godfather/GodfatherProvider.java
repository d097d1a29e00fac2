/*
 * Singleton factory for RegisterGodfatherViewStateConverter: get() and the static createFragment()
 * both return a new converter on each call, and the private constructor leaves INSTANCE as the
 * only provider.
 */
package com.jaldavex.feature.register.ui.godfather;

public final class GodfatherProvider implements dagger.internal.Factory {
    public static final GodfatherProvider INSTANCE = new GodfatherProvider();

    private GodfatherProvider() {
    }

    public static final GodfatherProvider getINSTANCE() {
        return INSTANCE;
    }

    public static final RegisterGodfatherViewStateConverter createFragment() {
        return new RegisterGodfatherViewStateConverter();
    }

    @Override
    public RegisterGodfatherViewStateConverter get() {
        return createFragment();
    }
}
