/*
 * Dagger provider that creates a fresh CurrencyMapper for each caller; the class itself has no
 * state beyond its singleton.
 */
package as;

import app.register.mapper.CurrencyMapper;
import dagger.internal.Provider;

public final class CurrencyMapperProvider implements Provider   {
    public static final CurrencyMapperProvider INSTANCE = new CurrencyMapperProvider();

    private CurrencyMapperProvider() {
    }

    public static final CurrencyMapperProvider getInstance() {
        return INSTANCE;
    }

    public static final CurrencyMapper create() {
        return new CurrencyMapper();
    }

    /**
     * Each call builds a new CurrencyMapper through create(), so callers never share one.
     */
    @Override
    public CurrencyMapper get() {
        return create();
    }
}
