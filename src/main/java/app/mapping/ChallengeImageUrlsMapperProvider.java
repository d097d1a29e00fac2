/*
 * Dagger factory for ChallengeImageUrlsMapper, kept as one INSTANCE behind a private constructor;
 * get delegates to the static create, which returns a fresh stateless mapper each time, so no two
 * injection sites share one.
 */
package app.mapping;

import dagger.internal.Factory;
import org.jetbrains.annotations.NotNull;

public final class ChallengeImageUrlsMapperProvider implements Factory {

    public static final ChallengeImageUrlsMapperProvider INSTANCE = new ChallengeImageUrlsMapperProvider();

    private ChallengeImageUrlsMapperProvider() {
    }

    @NotNull
    public static ChallengeImageUrlsMapperProvider getInstance() {
        return INSTANCE;
    }

    @NotNull
    public static ChallengeImageUrlsMapper create() {
        return new ChallengeImageUrlsMapper();
    }

    @NotNull
    @Override
    public ChallengeImageUrlsMapper get() {
        return create();
    }
}
