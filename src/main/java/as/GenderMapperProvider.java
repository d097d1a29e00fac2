/*
 * Dagger provider that builds a new GenderMapper per request and is reached through its single
 * shared instance.
 */
package as;

import app.register.mapper.GenderMapper;
import dagger.internal.Provider;

public final class GenderMapperProvider implements Provider  {
    public static final GenderMapperProvider INSTANCE = new GenderMapperProvider();

    private GenderMapperProvider() {
    }

    public static final GenderMapperProvider getInstance() {
        return INSTANCE;
    }

    public static final GenderMapper create() {
        return new GenderMapper();
    }

    /**
     * get() defers to create(), giving each injection point its own GenderMapper.
     */
    @Override
    public GenderMapper get() {
        return create();
    }
}
