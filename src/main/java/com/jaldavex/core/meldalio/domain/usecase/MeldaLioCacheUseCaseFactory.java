package com.jaldavex.core.meldalio.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.FeatureFlipRepository;

/**
 * Supplies ResetMeldaLioUseCase. Nothing is cached: every get() fetches a repository from the
 * provider and constructs a fresh use case; newInstance does the same without the provider.
 */
public final class MeldaLioCacheUseCaseFactory implements Factory<ResetMeldaLioUseCase> {
    private final Provider<FeatureFlipRepository> meldaLioRepositoryProvider;

    public MeldaLioCacheUseCaseFactory(Provider<FeatureFlipRepository> provider) {
        this.meldaLioRepositoryProvider = provider;
    }

    public static MeldaLioCacheUseCaseFactory create(Provider<FeatureFlipRepository> provider) {
        return new MeldaLioCacheUseCaseFactory(provider);
    }

    public static ResetMeldaLioUseCase newInstance(FeatureFlipRepository meldaLioRepository) {
        return new ResetMeldaLioUseCase(meldaLioRepository);
    }

    @Override
    public ResetMeldaLioUseCase get() {
        return newInstance(this.meldaLioRepositoryProvider.get());
    }
}
