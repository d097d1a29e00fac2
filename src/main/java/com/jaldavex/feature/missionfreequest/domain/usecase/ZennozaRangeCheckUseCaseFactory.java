/*
 * Dagger factory for ZennozaRangeCheckUseCase: one stored SessionRepository provider is resolved
 * on every get() and passed to newInstance, so each call builds a new use case and nothing is
 * cached.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

public final class ZennozaRangeCheckUseCaseFactory implements Factory<ZennozaRangeCheckUseCase> {

    private final Provider sessionRepositoryProvider;

    public ZennozaRangeCheckUseCaseFactory(Provider sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static ZennozaRangeCheckUseCaseFactory create(Provider sessionRepositoryProvider) {
        return new ZennozaRangeCheckUseCaseFactory(sessionRepositoryProvider);
    }

    public static ZennozaRangeCheckUseCase newInstance(SessionRepository sessionRepository) {
        return new ZennozaRangeCheckUseCase(sessionRepository);
    }

    @Override
    public ZennozaRangeCheckUseCase get() {
        // Cast from the raw provider's Object result; a wrongly typed binding throws
        // ClassCastException here.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get());
    }
}
