/*
 * Dagger factory for ClearFeatureFlipsUseCase. Each get() reads a FeatureFlipRepository from the
 * provider and wraps it in a new use case, with nothing cached. newInstance builds one from a
 * repository already in hand, and create only wraps the provider.
 */
package com.jaldavex.core.meldalio.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.FeatureFlipRepository;

public final class MeldaLioConfigUseCaseFactory implements Factory<ClearFeatureFlipsUseCase> {
    private final Provider<FeatureFlipRepository> meldaLioRepositoryProvider;

    public MeldaLioConfigUseCaseFactory(Provider<FeatureFlipRepository> provider) {
        this.meldaLioRepositoryProvider = provider;
    }

    public static MeldaLioConfigUseCaseFactory create(Provider<FeatureFlipRepository> provider) {
        return new MeldaLioConfigUseCaseFactory(provider);
    }

    public static ClearFeatureFlipsUseCase newInstance(FeatureFlipRepository meldaLioRepository) {
        return new ClearFeatureFlipsUseCase(meldaLioRepository);
    }

    @Override
    public ClearFeatureFlipsUseCase get() {
        // The provider is read here rather than in the constructor, so the repository is looked up
        // only when a use case is requested.
        return newInstance(this.meldaLioRepositoryProvider.get());
    }
}
