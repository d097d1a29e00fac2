/*
 * Dagger factory whose single INSTANCE supplies OptinTypeMapper objects; get delegates to the
 * static create, so each call, through the factory or directly, builds a new mapper.
 */
package app.mapping;

import dagger.internal.Factory;
import org.jetbrains.annotations.NotNull;

public final class QueryMapperProvider implements Factory {

    public static final QueryMapperProvider INSTANCE = new QueryMapperProvider();

    private QueryMapperProvider() {
    }

    @NotNull
    public static QueryMapperProvider getInstance() {
        return INSTANCE;
    }

    @NotNull
    public static OptinTypeMapper create() {
        return new OptinTypeMapper();
    }

    @NotNull
    @Override
    public OptinTypeMapper get() {
        return create();
    }
}
