package com.jaldavex.core.meldalio.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.FeatureFlipRepository;

/**
 * Supplies GetMeldaLioUseCase. Nothing is cached: each get() asks the provider for a repository
 * and wraps it in a fresh use case; newInstance skips the provider.
 */
public final class MeldaLioStateUseCaseFactory implements Factory<GetMeldaLioUseCase> {
    private final Provider<FeatureFlipRepository> meldaLioRepositoryProvider;

    public MeldaLioStateUseCaseFactory(Provider<FeatureFlipRepository> provider) {
        this.meldaLioRepositoryProvider = provider;
    }

    public static MeldaLioStateUseCaseFactory create(Provider<FeatureFlipRepository> provider) {
        return new MeldaLioStateUseCaseFactory(provider);
    }

    public static GetMeldaLioUseCase newInstance(FeatureFlipRepository meldaLioRepository) {
        return new GetMeldaLioUseCase(meldaLioRepository);
    }

    @Override
    public GetMeldaLioUseCase get() {
        return newInstance(this.meldaLioRepositoryProvider.get());
    }
}
