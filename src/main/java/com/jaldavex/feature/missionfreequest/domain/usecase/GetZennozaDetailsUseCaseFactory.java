/*
 * Dagger factory that wraps one SessionRepository provider and, on each get(), builds a new
 * GetZennozaDetailsUseCase from the provider's current value via newInstance.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

public final class GetZennozaDetailsUseCaseFactory implements Factory<GetZennozaDetailsUseCase> {

    private final Provider sessionRepositoryProvider;

    public GetZennozaDetailsUseCaseFactory(Provider sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static GetZennozaDetailsUseCaseFactory create(Provider sessionRepositoryProvider) {
        return new GetZennozaDetailsUseCaseFactory(sessionRepositoryProvider);
    }

    public static GetZennozaDetailsUseCase newInstance(SessionRepository zennoZaRepository) {
        return new GetZennozaDetailsUseCase(zennoZaRepository);
    }

    @Override
    public GetZennozaDetailsUseCase get() {
        // The raw provider yields Object, so this cast is where a wrongly bound type would throw
        // ClassCastException.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get());
    }
}
