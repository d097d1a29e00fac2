/*
 * Dagger provider that hands each requester its own new ProfessionMapper, reached through one
 * shared instance that holds no state.
 */
package as;

import app.register.mapper.ProfessionMapper;
import dagger.internal.Provider;

public final class ProfessionMapperProvider implements Provider  {
    public static final ProfessionMapperProvider INSTANCE = new ProfessionMapperProvider();

    private ProfessionMapperProvider() {
    }

    public static final ProfessionMapperProvider getInstance() {
        return INSTANCE;
    }

    public static final ProfessionMapper create() {
        return new ProfessionMapper();
    }

    /**
     * Each get() builds a new ProfessionMapper via create(), so nothing is scoped or reused here.
     */
    @Override
    public ProfessionMapper get() {
        return create();
    }
}
