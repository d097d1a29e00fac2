/*
 * Dagger factory for UpdateZennozaTargetUseCase, which needs a SessionRepository and a
 * CoroutineDispatcher. Both providers are stored by the constructor or create and resolved on each
 * get(), which casts the values and passes them to newInstance, so every call yields a new use
 * case.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import session.SessionRepository;

public final class UpdateZennozaTargetUseCaseFactory implements Factory<UpdateZennozaTargetUseCase> {

    private final Provider sessionRepositoryProvider;

    private final Provider coroutineDispatcherProvider;

    public UpdateZennozaTargetUseCaseFactory(Provider sessionRepositoryProvider, Provider coroutineDispatcherProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    public static UpdateZennozaTargetUseCaseFactory create(Provider sessionRepositoryProvider, Provider coroutineDispatcherProvider) {
        return new UpdateZennozaTargetUseCaseFactory(sessionRepositoryProvider, coroutineDispatcherProvider);
    }

    public static UpdateZennozaTargetUseCase newInstance(SessionRepository zennoZaRepository, CoroutineDispatcher coroutineDispatcher) {
        return new UpdateZennozaTargetUseCase(zennoZaRepository, coroutineDispatcher);
    }

    @Override
    public UpdateZennozaTargetUseCase get() {
        // Order matters: repository first, dispatcher second, matching newInstance; both casts
        // throw ClassCastException on a wrongly typed provider.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get(), (CoroutineDispatcher) this.coroutineDispatcherProvider.get());
    }
}
