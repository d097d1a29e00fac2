/*
 * Dagger factory for GetZennozaRewardUseCase, whose only dependency is a SessionRepository; create
 * is a static alias for the constructor and newInstance lets a caller pass a repository directly.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

/**
 * Every get() resolves the repository again and returns a new GetZennozaRewardUseCase.
 */
public final class GetZennozaRewardUseCaseFactory implements Factory<GetZennozaRewardUseCase> {

    private final Provider sessionRepositoryProvider;

    public GetZennozaRewardUseCaseFactory(Provider sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static GetZennozaRewardUseCaseFactory create(Provider sessionRepositoryProvider) {
        return new GetZennozaRewardUseCaseFactory(sessionRepositoryProvider);
    }

    public static GetZennozaRewardUseCase newInstance(SessionRepository zennoZaRepository) {
        return new GetZennozaRewardUseCase(zennoZaRepository);
    }

    @Override
    public GetZennozaRewardUseCase get() {
        // Cast from the raw provider's Object; a provider bound to another type fails here, not at
        // construction.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get());
    }
}
