/*
 * Dagger factory for InvalidateFeatureFlipsUseCase. The constructor and create only store the
 * repository provider. Every get() pulls a FeatureFlipRepository from it and returns a fresh use
 * case, while newInstance skips the provider and takes a repository directly.
 */
package com.jaldavex.core.meldalio.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.FeatureFlipRepository;

public final class MeldaLioToggleUseCaseFactory implements Factory<InvalidateFeatureFlipsUseCase> {
    private final Provider<FeatureFlipRepository> meldaLioRepositoryProvider;

    public MeldaLioToggleUseCaseFactory(Provider<FeatureFlipRepository> provider) {
        this.meldaLioRepositoryProvider = provider;
    }

    public static MeldaLioToggleUseCaseFactory create(Provider<FeatureFlipRepository> provider) {
        return new MeldaLioToggleUseCaseFactory(provider);
    }

    public static InvalidateFeatureFlipsUseCase newInstance(FeatureFlipRepository meldaLioRepository) {
        return new InvalidateFeatureFlipsUseCase(meldaLioRepository);
    }

    @Override
    public InvalidateFeatureFlipsUseCase get() {
        // Calling get() twice gives two distinct use cases, each built from whatever the provider
        // returned at that moment.
        return newInstance(this.meldaLioRepositoryProvider.get());
    }
}
