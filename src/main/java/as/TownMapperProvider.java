/*
 * Dagger provider whose shared instance builds a fresh TownMapper for every request.
 */
package as;

import app.register.mapper.TownMapper;
import dagger.internal.Provider;

public final class TownMapperProvider implements Provider  {
    public static final TownMapperProvider INSTANCE = new TownMapperProvider();

    private TownMapperProvider() {
    }

    public static final TownMapperProvider getInstance() {
        return INSTANCE;
    }

    public static final TownMapper create() {
        return new TownMapper();
    }

    /**
     * Delegates to create(), so no TownMapper instance is retained between calls.
     */
    @Override
    public TownMapper get() {
        return create();
    }
}
