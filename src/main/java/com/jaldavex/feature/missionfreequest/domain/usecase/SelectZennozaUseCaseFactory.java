/*
 * Dagger factory for SelectZennozaUseCase with one SessionRepository dependency; create and the
 * constructor only store the provider, and newInstance is the one place the use case is
 * constructed.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

/**
 * Each get() asks the provider again and creates a new SelectZennozaUseCase.
 */
public final class SelectZennozaUseCaseFactory implements Factory<SelectZennozaUseCase> {

    private final Provider sessionRepositoryProvider;

    public SelectZennozaUseCaseFactory(Provider sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static SelectZennozaUseCaseFactory create(Provider sessionRepositoryProvider) {
        return new SelectZennozaUseCaseFactory(sessionRepositoryProvider);
    }

    public static SelectZennozaUseCase newInstance(SessionRepository sessionRepository) {
        return new SelectZennozaUseCase(sessionRepository);
    }

    @Override
    public SelectZennozaUseCase get() {
        // The provider's value is cast from Object; a provider of another type fails here with
        // ClassCastException.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get());
    }
}
