/*
 * Dagger factory for IsZennozaFinishedUseCase, built from a SessionRepository and a SystemWrapper.
 * The providers are stored at construction and only read in get(), which resolves both, casts them
 * and passes them to newInstance, giving a new use case on every call.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import app.platform.SystemWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

public final class IsZennozaFinishedUseCaseFactory implements Factory<IsZennozaFinishedUseCase> {

    private final Provider sessionRepositoryProvider;

    private final Provider systemWrapperProvider;

    public IsZennozaFinishedUseCaseFactory(Provider sessionRepositoryProvider, Provider systemWrapperProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.systemWrapperProvider = systemWrapperProvider;
    }

    public static IsZennozaFinishedUseCaseFactory create(Provider sessionRepositoryProvider, Provider systemWrapperProvider) {
        return new IsZennozaFinishedUseCaseFactory(sessionRepositoryProvider, systemWrapperProvider);
    }

    public static IsZennozaFinishedUseCase newInstance(SessionRepository zennoZaRepository, SystemWrapper systemWrapper) {
        return new IsZennozaFinishedUseCase(zennoZaRepository, systemWrapper);
    }

    @Override
    public IsZennozaFinishedUseCase get() {
        // The repository is resolved before the system wrapper; both casts throw
        // ClassCastException if a provider returns another type.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get(), (SystemWrapper) this.systemWrapperProvider.get());
    }
}
