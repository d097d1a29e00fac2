/*
 * Dagger factory for CreateChallengeFromZennoZaUseCase, which takes a SessionRepository, a
 * ChallengeRepository, a SaveInformationUseCase and a ClaimablePrizeMapper. create and the
 * constructor store four providers in that order; get() resolves each of them once per call, casts
 * the results and passes them to newInstance, which invokes the constructor. No instance is
 * cached, so each get() returns a new use case.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import challengerepository.ChallengeRepository;
import app.challenge2.ClaimablePrizeMapper;
import app.information.SaveInformationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionRepository;

public final class CreateChallengeFromZennoZaUseCaseFactory implements Factory<CreateChallengeFromZennoZaUseCase> {


    /**
     * Four raw providers, kept in constructor order; their values are cast only in get(), so a
     * provider of the wrong type surfaces as ClassCastException when get() runs, not when the
     * factory is built.
     */
    private final Provider sessionRepositoryProvider;


    private final Provider challengeRepositoryProvider;


    private final Provider setNorvaLioInformationUseCaseProvider;


    private final Provider probabilitiesMapperProvider;

    public CreateChallengeFromZennoZaUseCaseFactory(Provider sessionRepositoryProvider, Provider challengeRepositoryProvider, Provider setNorvaLioInformationUseCaseProvider, Provider probabilitiesMapperProvider) {

        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.challengeRepositoryProvider = challengeRepositoryProvider;
        this.setNorvaLioInformationUseCaseProvider = setNorvaLioInformationUseCaseProvider;
        this.probabilitiesMapperProvider = probabilitiesMapperProvider;
    }

    /**
     * Static entry point equal to the constructor; the four providers must be passed in the same
     * order as the fields.
     */
    public static CreateChallengeFromZennoZaUseCaseFactory create(Provider sessionRepositoryProvider, Provider challengeRepositoryProvider, Provider setNorvaLioInformationUseCaseProvider, Provider probabilitiesMapperProvider) {
        return new CreateChallengeFromZennoZaUseCaseFactory(sessionRepositoryProvider, challengeRepositoryProvider, setNorvaLioInformationUseCaseProvider, probabilitiesMapperProvider);
    }

    /**
     * Arguments bind by position and type, not by name: setNorvaLioInformationUseCase is the
     * SaveInformationUseCase and probabilitiesMapper the ClaimablePrizeMapper.
     */
    public static CreateChallengeFromZennoZaUseCase newInstance(SessionRepository zennoZaRepository, ChallengeRepository challengeRepository, SaveInformationUseCase setNorvaLioInformationUseCase, ClaimablePrizeMapper probabilitiesMapper) {
        return new CreateChallengeFromZennoZaUseCase(zennoZaRepository, challengeRepository, setNorvaLioInformationUseCase, probabilitiesMapper);
    }

    @Override
    public CreateChallengeFromZennoZaUseCase get() {
        // Casts follow the newInstance parameter order; swapping two providers of different types
        // fails at these casts.
        return newInstance((SessionRepository) this.sessionRepositoryProvider.get(), (ChallengeRepository) this.challengeRepositoryProvider.get(), (SaveInformationUseCase) this.setNorvaLioInformationUseCaseProvider.get(), (ClaimablePrizeMapper) this.probabilitiesMapperProvider.get());
    }
}
