package com.jaldavex.core.meldalio.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.FeatureFlipRepository;

/**
 * Supplies UpdateMeldaLioUseCase. Each get() call asks the repository provider again and
 * returns a new use case; newInstance builds one directly from a repository already at hand.
 */
public final class MeldaLioResetUseCaseFactory implements Factory<UpdateMeldaLioUseCase> {
    private final Provider<FeatureFlipRepository> meldaLioRepositoryProvider;

    public MeldaLioResetUseCaseFactory(Provider<FeatureFlipRepository> provider) {
        this.meldaLioRepositoryProvider = provider;
    }

    public static MeldaLioResetUseCaseFactory create(Provider<FeatureFlipRepository> provider) {
        return new MeldaLioResetUseCaseFactory(provider);
    }

    public static UpdateMeldaLioUseCase newInstance(FeatureFlipRepository meldaLioRepository) {
        return new UpdateMeldaLioUseCase(meldaLioRepository);
    }

    @Override
    public UpdateMeldaLioUseCase get() {
        return newInstance(this.meldaLioRepositoryProvider.get());
    }
}
