package com.jaldavex.core.meldalio.domain.usecase;

import galsavex.ui.banner.Factory;
import inject.Provider;

import kotlinx.coroutines.k0_2;

/**
 * Supplies ObserveMeldaLioRxUseCase from an ObserveMeldaLioUseCase and a k0_2 value. get()
 * reads both providers afresh on each call, so every result is a new object; newInstance takes the
 * two values in the same order.
 */
public final class MeldaLioObserverUseCaseFactory implements Factory<ObserveMeldaLioRxUseCase> {
    private final Provider<k0_2> dispatcherProvider;
    private final Provider<ObserveMeldaLioUseCase> observeMeldaLioUseCaseProvider;

    public MeldaLioObserverUseCaseFactory(Provider<ObserveMeldaLioUseCase> provider, Provider<k0_2> provider2) {
        this.observeMeldaLioUseCaseProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public static MeldaLioObserverUseCaseFactory create(Provider<ObserveMeldaLioUseCase> provider, Provider<k0_2> provider2) {
        return new MeldaLioObserverUseCaseFactory(provider, provider2);
    }

    public static ObserveMeldaLioRxUseCase newInstance(ObserveMeldaLioUseCase observeMeldaLioUseCase, k0_2 coroutineDispatcher) {
        return new ObserveMeldaLioRxUseCase(observeMeldaLioUseCase, coroutineDispatcher);
    }

    @Override
    public ObserveMeldaLioRxUseCase get() {
        return newInstance((ObserveMeldaLioUseCase) this.observeMeldaLioUseCaseProvider.get(), (k0_2) this.dispatcherProvider.get());
    }
}
