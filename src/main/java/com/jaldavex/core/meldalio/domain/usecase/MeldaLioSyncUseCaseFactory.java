package com.jaldavex.core.meldalio.domain.usecase;

import galsavex.ui.banner.Factory;
import inject.Provider;

import kotlinx.coroutines.k0_2;

/**
 * Supplies GetMeldaLioBlockingUseCase. get() reads both providers on every call and builds a
 * new instance each time. create, the constructor and newInstance all take the use case first and
 * the k0_2 value second.
 */
public final class MeldaLioSyncUseCaseFactory implements Factory<GetMeldaLioBlockingUseCase> {
    private final Provider<k0_2> dispatcherProvider;
    private final Provider<GetMeldaLioUseCase> getMeldaLioUseCaseProvider;

    public MeldaLioSyncUseCaseFactory(Provider<GetMeldaLioUseCase> provider, Provider<k0_2> provider2) {
        this.getMeldaLioUseCaseProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public static MeldaLioSyncUseCaseFactory create(Provider<GetMeldaLioUseCase> provider, Provider<k0_2> provider2) {
        return new MeldaLioSyncUseCaseFactory(provider, provider2);
    }

    public static GetMeldaLioBlockingUseCase newInstance(GetMeldaLioUseCase getMeldaLioUseCase, k0_2 coroutineDispatcher) {
        return new GetMeldaLioBlockingUseCase(getMeldaLioUseCase, coroutineDispatcher);
    }

    @Override
    public GetMeldaLioBlockingUseCase get() {
        return newInstance((GetMeldaLioUseCase) this.getMeldaLioUseCaseProvider.get(), (k0_2) this.dispatcherProvider.get());
    }
}
