/*
 * Supplies ChallengeRelayHub objects through the javax.inject Provider interface. The provider
 * itself is one shared INSTANCE, but get and create both build a new hub on every call.
 */
package app.challenge;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    private SingletonProvider() {
    }

    @Override
    public ChallengeRelayHub get() {
        return create();
    }

    public static final SingletonProvider getInstance() {
        return INSTANCE;
    }

    public static final ChallengeRelayHub create() {
        return new ChallengeRelayHub();
    }


}
