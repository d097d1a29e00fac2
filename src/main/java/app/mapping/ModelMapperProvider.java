/*
 * Dagger factory whose single INSTANCE supplies ChallengeRewardMapper objects; get delegates to
 * the static create, so every call, through the factory or directly, builds a new mapper.
 */
package app.mapping;

import dagger.internal.Factory;
import org.jetbrains.annotations.NotNull;

public final class ModelMapperProvider implements Factory {

    public static final ModelMapperProvider INSTANCE = new ModelMapperProvider();

    private ModelMapperProvider() {
    }

    @NotNull
    public static ModelMapperProvider getInstance() {
        return INSTANCE;
    }

    @NotNull
    public static ChallengeRewardMapper create() {
        return new ChallengeRewardMapper();
    }

    @NotNull
    @Override
    public ChallengeRewardMapper get() {
        return create();
    }
}
