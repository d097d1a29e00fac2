/*
 * Dagger provider whose singleton builds a new DistrictMapper every time a DistrictMapper is
 * requested.
 */
package as;

import app.register.mapper.DistrictMapper;
import dagger.internal.Provider;

public final class DistrictMapperProvider implements Provider {
    public static final DistrictMapperProvider INSTANCE = new DistrictMapperProvider();

    private DistrictMapperProvider() {
    }

    public static final DistrictMapperProvider getInstance() {
        return INSTANCE;
    }

    public static final DistrictMapper create() {
        return new DistrictMapper();
    }

    /**
     * Calls create() on every get(), so injected DistrictMapper instances are never shared.
     */
    @Override
    public DistrictMapper get() {
        return create();
    }
}
