/*
 * Dagger factory for MarkZennoZaCompletedUseCase; it keeps one SessionRepository provider, offers
 * create as a static equivalent of the constructor and newInstance for building the use case from
 * a repository directly.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

/**
 * No caching: every get() resolves the repository and builds a new MarkZennoZaCompletedUseCase.
 */
public final class MarkZennoZaCompletedUseCaseFactory implements Factory<MarkZennoZaCompletedUseCase> {

    private final Provider sessionRepositoryProvider;

    public MarkZennoZaCompletedUseCaseFactory(Provider sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static MarkZennoZaCompletedUseCaseFactory create(Provider sessionRepositoryProvider) {
        return new MarkZennoZaCompletedUseCaseFactory(sessionRepositoryProvider);
    }

    public static MarkZennoZaCompletedUseCase newInstance(SessionRepository zennoZaRepository) {
        return new MarkZennoZaCompletedUseCase(zennoZaRepository);
    }

    @Override
    public MarkZennoZaCompletedUseCase get() {
        // The provider is not touched until get() runs; its raw Object result is cast to
        // SessionRepository here.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get());
    }
}
