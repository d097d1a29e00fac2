/*
 * Dagger factory for SaveZennoZaUseCase: it stores one SessionRepository provider and routes every
 * get() through newInstance, which holds the single call to the use case constructor.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

/**
 * Each get() resolves the repository again and returns a new SaveZennoZaUseCase.
 */
public final class SaveZennoZaUseCaseFactory implements Factory<SaveZennoZaUseCase> {

    private final Provider sessionRepositoryProvider;

    public SaveZennoZaUseCaseFactory(Provider sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static SaveZennoZaUseCaseFactory create(Provider sessionRepositoryProvider) {
        return new SaveZennoZaUseCaseFactory(sessionRepositoryProvider);
    }

    public static SaveZennoZaUseCase newInstance(SessionRepository zennoZaRepository) {
        return new SaveZennoZaUseCase(zennoZaRepository);
    }

    @Override
    public SaveZennoZaUseCase get() {
        // Casting the raw provider's result is where a mis-bound dependency surfaces as
        // ClassCastException, at call time rather than when the factory is created.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get());
    }
}
