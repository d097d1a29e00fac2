package com.jaldavex.core.meldalio.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies ObserveMeldaLioRxUseCase from an ObserveMeldaLioUseCase and a CoroutineDispatcher value. get()
 * reads both providers afresh on each call, so every result is a new object; newInstance takes the
 * two values in the same order.
 */
public final class MeldaLioObserverUseCaseFactory implements Factory<ObserveMeldaLioRxUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<ObserveMeldaLioUseCase> observeMeldaLioUseCaseProvider;

    public MeldaLioObserverUseCaseFactory(Provider<ObserveMeldaLioUseCase> provider, Provider<CoroutineDispatcher> provider2) {
        this.observeMeldaLioUseCaseProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public static MeldaLioObserverUseCaseFactory create(Provider<ObserveMeldaLioUseCase> provider, Provider<CoroutineDispatcher> provider2) {
        return new MeldaLioObserverUseCaseFactory(provider, provider2);
    }

    public static ObserveMeldaLioRxUseCase newInstance(ObserveMeldaLioUseCase observeMeldaLioUseCase, CoroutineDispatcher coroutineDispatcher) {
        return new ObserveMeldaLioRxUseCase(observeMeldaLioUseCase, coroutineDispatcher);
    }

    @Override
    public ObserveMeldaLioRxUseCase get() {
        return newInstance(this.observeMeldaLioUseCaseProvider.get(), this.dispatcherProvider.get());
    }
}
