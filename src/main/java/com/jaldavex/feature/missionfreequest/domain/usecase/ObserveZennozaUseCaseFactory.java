/*
 * Dagger factory for ObserveZennozaUseCase, which depends only on a SessionRepository; get()
 * forwards the provider's value to newInstance, the same path a caller with a repository in hand
 * can use directly.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

/**
 * Every get() builds a new ObserveZennozaUseCase from whatever the provider returns at that
 * moment.
 */
public final class ObserveZennozaUseCaseFactory implements Factory<ObserveZennozaUseCase> {
    private final Provider sessionRepositoryProvider;

    public ObserveZennozaUseCaseFactory(Provider sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static ObserveZennozaUseCaseFactory create(Provider sessionRepositoryProvider) {
        return new ObserveZennozaUseCaseFactory(sessionRepositoryProvider);
    }

    public static ObserveZennozaUseCase newInstance(SessionRepository sessionRepository) {
        return new ObserveZennozaUseCase(sessionRepository);
    }

    @Override
    public ObserveZennozaUseCase get() {
        // Raw Provider returns Object, hence the cast; a provider of another type throws
        // ClassCastException at this line.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get());
    }
}
