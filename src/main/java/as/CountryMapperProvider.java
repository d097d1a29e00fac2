/*
 * Dagger provider that gives out a new CountryMapper on each request, through one shared stateless
 * instance.
 */
package as;

import app.register.mapper.CountryMapper;
import dagger.internal.Provider;

public final class CountryMapperProvider implements Provider {
    public static final CountryMapperProvider INSTANCE = new CountryMapperProvider();

    private CountryMapperProvider() {
    }

    public static final CountryMapperProvider getInstance() {
        return INSTANCE;
    }

    public static final CountryMapper create() {
        return new CountryMapper();
    }

    /**
     * Delegates to create(), so every get() returns a separate CountryMapper and nothing is
     * cached.
     */
    @Override
    public CountryMapper get() {
        return create();
    }
}
