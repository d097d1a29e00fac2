/*
 * Dagger factory for LoadZennozaUseCase with a single SessionRepository dependency, reached
 * through one stored provider; newInstance builds the use case straight from a repository when no
 * provider is involved.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

/**
 * New LoadZennozaUseCase on every get(); the provider alone decides whether the repository is
 * shared.
 */
public final class LoadZennozaUseCaseFactory implements Factory<LoadZennozaUseCase> {
    private final Provider sessionRepositoryProvider;

    public LoadZennozaUseCaseFactory(Provider sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static LoadZennozaUseCaseFactory create(Provider sessionRepositoryProvider) {
        return new LoadZennozaUseCaseFactory(sessionRepositoryProvider);
    }

    public static LoadZennozaUseCase newInstance(SessionRepository zennoZaRepository) {
        return new LoadZennozaUseCase(zennoZaRepository);
    }

    @Override
    public LoadZennozaUseCase get() {
        // The provider is raw, so its Object result is cast here; a wrong binding throws
        // ClassCastException at this call.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get());
    }
}
