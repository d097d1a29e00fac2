/*
 * Dagger factory whose single INSTANCE supplies UniverseMapper objects; get delegates to the
 * static create, so every call, through the factory or directly, builds a new mapper.
 */
package app.mapping;

import dagger.internal.Factory;
import org.jetbrains.annotations.NotNull;

public final class ResponseMapperProvider implements Factory {
    public static final ResponseMapperProvider INSTANCE = new ResponseMapperProvider();

    private ResponseMapperProvider() {
    }

    @NotNull
    public static ResponseMapperProvider getInstance() {
        return INSTANCE;
    }

    @NotNull
    public static UniverseMapper create() {
        return new UniverseMapper();
    }

    @NotNull
    @Override
    public UniverseMapper get() {
        return create();
    }
}
