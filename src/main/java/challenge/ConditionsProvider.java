/*
 * Singleton javax.inject Provider whose get builds a new ChallengeConditionsSpecsConverter on
 * every call, so no two callers receive the same converter.
 */
package challenge;

import javax.inject.Provider;

public final class ConditionsProvider implements Provider {
    public static final ConditionsProvider INSTANCE;

    private ConditionsProvider() {
    }

    static {
        INSTANCE = new ConditionsProvider();
    }

    /**
     * Returns the one INSTANCE created in the static initializer; the provider holds no state.
     */
    public static final ConditionsProvider getInstance() {
        return INSTANCE;
    }

    public static final ChallengeConditionsSpecsConverter create() {
        return new ChallengeConditionsSpecsConverter();
    }

    @Override
    public ChallengeConditionsSpecsConverter get() {
        return create();
    }
}
