/*
 * Dagger factory for ClaimZennozaUseCase, which needs a SessionRepository, a GetClaimableUseCase
 * and a CoroutineDispatcher. The constructor or create stores three providers; each get() asks all
 * three for a value, casts them and passes them to newInstance, so nothing is cached between
 * calls.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import com.jaldavex.core.challenge.domain.usecase.GetClaimableUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import session.SessionRepository;

public final class ClaimZennozaUseCaseFactory implements Factory<ClaimZennozaUseCase> {
    /**
     * Raw Provider types: type checking happens only at the casts in get(), in the order session
     * repository, claimable use case, dispatcher.
     */
    private final Provider sessionRepositoryProvider;
    private final Provider getClaimableUseCaseProvider;
    private final Provider coroutineDispatcherProvider;

    public ClaimZennozaUseCaseFactory(Provider sessionRepositoryProvider, Provider getClaimableUseCaseProvider, Provider coroutineDispatcherProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.getClaimableUseCaseProvider = getClaimableUseCaseProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    public static ClaimZennozaUseCaseFactory create(Provider sessionRepositoryProvider, Provider getClaimableUseCaseProvider, Provider coroutineDispatcherProvider) {
        return new ClaimZennozaUseCaseFactory(sessionRepositoryProvider, getClaimableUseCaseProvider, coroutineDispatcherProvider);
    }

    /**
     * Builds the use case without providers; argument order must match the ClaimZennozaUseCase
     * constructor.
     */
    public static ClaimZennozaUseCase newInstance(SessionRepository sessionRepository, GetClaimableUseCase getClaimableUseCase, CoroutineDispatcher coroutineDispatcher) {
        return new ClaimZennozaUseCase(sessionRepository, getClaimableUseCase, coroutineDispatcher);
    }

    @Override
    public ClaimZennozaUseCase get() {
        // The three providers are called left to right on every call; whether they hand back
        // shared objects depends on their own scoping.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get(), (GetClaimableUseCase) this.getClaimableUseCaseProvider.get(), (CoroutineDispatcher) this.coroutineDispatcherProvider.get());
    }
}
