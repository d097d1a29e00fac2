/*
 * Dagger provider whose get() builds a new ReferralRequirementFinder on each call; the provider
 * itself holds no state and is shared through instance or getInstance().
 */
package app.coroutines4;

import dagger.internal.Provider;

public final class CoroutineHandlerProvider implements Provider {
    public static final CoroutineHandlerProvider instance = new CoroutineHandlerProvider();

    private CoroutineHandlerProvider() {
    }

    public static CoroutineHandlerProvider getInstance() {
        return instance;
    }

    public static ReferralRequirementFinder createHandler() {
        return new ReferralRequirementFinder();
    }

    @Override // dagger.internal.Provider
    public ReferralRequirementFinder get() {
        return createHandler();
    }
}
