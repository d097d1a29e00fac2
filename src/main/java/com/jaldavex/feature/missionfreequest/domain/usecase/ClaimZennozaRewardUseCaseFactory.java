/*
 * Dagger factory that builds a ClaimZennozaRewardUseCase from a SessionRepository and an
 * IsZennozaFinishedUseCase: create wraps two providers, get() pulls one value from each and hands
 * them to newInstance, which calls the constructor directly.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

/**
 * Takes IsZennozaFinishedUseCase through a provider, so each reward use case gets whatever that
 * provider returns, possibly a new one.
 */
public final class ClaimZennozaRewardUseCaseFactory implements Factory<ClaimZennozaRewardUseCase> {
    private final Provider sessionRepositoryProvider;
    private final Provider isZennozaFinishedUseCaseProvider;

    public ClaimZennozaRewardUseCaseFactory(Provider sessionRepositoryProvider, Provider isZennozaFinishedUseCaseProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.isZennozaFinishedUseCaseProvider = isZennozaFinishedUseCaseProvider;
    }

    public static ClaimZennozaRewardUseCaseFactory create(Provider sessionRepositoryProvider, Provider isZennozaFinishedUseCaseProvider) {
        return new ClaimZennozaRewardUseCaseFactory(sessionRepositoryProvider, isZennozaFinishedUseCaseProvider);
    }

    /**
     * Lets a caller build the use case from ready values without any provider; argument order
     * matches the constructor.
     */
    public static ClaimZennozaRewardUseCase newInstance(SessionRepository sessionRepository, IsZennozaFinishedUseCase isZennozaFinishedUseCase) {
        return new ClaimZennozaRewardUseCase(sessionRepository, isZennozaFinishedUseCase);
    }

    @Override
    public ClaimZennozaRewardUseCase get() {
        // The raw Provider fields return Object, so each value is cast; a provider returning the
        // wrong type fails here with ClassCastException.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get(), (IsZennozaFinishedUseCase) this.isZennozaFinishedUseCaseProvider.get());
    }
}
