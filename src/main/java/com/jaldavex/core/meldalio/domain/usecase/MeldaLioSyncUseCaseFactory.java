package com.jaldavex.core.meldalio.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies GetMeldaLioBlockingUseCase. get() reads both providers on every call and builds a
 * new instance each time. create, the constructor and newInstance all take the use case first and
 * the CoroutineDispatcher value second.
 */
public final class MeldaLioSyncUseCaseFactory implements Factory<GetMeldaLioBlockingUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GetMeldaLioUseCase> getMeldaLioUseCaseProvider;

    public MeldaLioSyncUseCaseFactory(Provider<GetMeldaLioUseCase> provider, Provider<CoroutineDispatcher> provider2) {
        this.getMeldaLioUseCaseProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public static MeldaLioSyncUseCaseFactory create(Provider<GetMeldaLioUseCase> provider, Provider<CoroutineDispatcher> provider2) {
        return new MeldaLioSyncUseCaseFactory(provider, provider2);
    }

    public static GetMeldaLioBlockingUseCase newInstance(GetMeldaLioUseCase getMeldaLioUseCase, CoroutineDispatcher coroutineDispatcher) {
        return new GetMeldaLioBlockingUseCase(getMeldaLioUseCase, coroutineDispatcher);
    }

    @Override
    public GetMeldaLioBlockingUseCase get() {
        return newInstance(this.getMeldaLioUseCaseProvider.get(), this.dispatcherProvider.get());
    }
}
