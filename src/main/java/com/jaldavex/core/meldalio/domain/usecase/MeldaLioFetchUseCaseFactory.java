package com.jaldavex.core.meldalio.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.FeatureFlipRepository;

/**
 * Supplies ObserveMeldaLioUseCase, the type MeldaLioObserverUseCaseFactory takes a provider
 * of. Each get() pulls a repository from the provider and builds a new use case.
 */
public final class MeldaLioFetchUseCaseFactory implements Factory<ObserveMeldaLioUseCase> {
    private final Provider<FeatureFlipRepository> meldaLioRepositoryProvider;

    public MeldaLioFetchUseCaseFactory(Provider<FeatureFlipRepository> provider) {
        this.meldaLioRepositoryProvider = provider;
    }

    public static MeldaLioFetchUseCaseFactory create(Provider<FeatureFlipRepository> provider) {
        return new MeldaLioFetchUseCaseFactory(provider);
    }

    public static ObserveMeldaLioUseCase newInstance(FeatureFlipRepository meldaLioRepository) {
        return new ObserveMeldaLioUseCase(meldaLioRepository);
    }

    @Override
    public ObserveMeldaLioUseCase get() {
        return newInstance(this.meldaLioRepositoryProvider.get());
    }
}
