/*
 * Dagger provider for WelcomeXpChoiceTypeMapper; one shared provider instance creates a new mapper
 * on each request.
 */
package as;

import app.register.mapper.WelcomeXpChoiceTypeMapper;
import dagger.internal.Provider;

public final class WelcomeXpChoiceTypeMapperProvider implements Provider  {
    public static final WelcomeXpChoiceTypeMapperProvider INSTANCE = new WelcomeXpChoiceTypeMapperProvider();

    private WelcomeXpChoiceTypeMapperProvider() {
    }

    public static final WelcomeXpChoiceTypeMapperProvider getInstance() {
        return INSTANCE;
    }

    public static final WelcomeXpChoiceTypeMapper create() {
        return new WelcomeXpChoiceTypeMapper();
    }

    /**
     * get() calls create() every time, so each consumer receives its own WelcomeXpChoiceTypeMapper
     * instead of a shared one.
     */
    @Override
    public WelcomeXpChoiceTypeMapper get() {
        return create();
    }
}
