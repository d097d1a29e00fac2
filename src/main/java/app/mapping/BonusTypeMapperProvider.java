/*
 * Dagger factory for BonusTypeMapper, shared through the single INSTANCE; get delegates to the
 * static create, so every call, through the factory or directly, builds a new stateless mapper.
 */
package app.mapping;

import dagger.internal.Factory;
import org.jetbrains.annotations.NotNull;

public final class BonusTypeMapperProvider implements Factory {

    public static final BonusTypeMapperProvider INSTANCE = new BonusTypeMapperProvider();

    private BonusTypeMapperProvider() {
    }

    @NotNull
    public static BonusTypeMapperProvider getInstance() {
        return INSTANCE;
    }

    @NotNull
    public static BonusTypeMapper create() {
        return new BonusTypeMapper();
    }

    @NotNull
    @Override
    public BonusTypeMapper get() {
        return create();
    }
}
