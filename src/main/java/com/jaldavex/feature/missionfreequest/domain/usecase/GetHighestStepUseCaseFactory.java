/*
 * Dagger factory for GetHighestStepUseCase, which needs nothing injected; one factory object is
 * shared through getInstance while every get() returns a fresh use case.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;

public final class GetHighestStepUseCaseFactory implements Factory<GetHighestStepUseCase> {

    @Override
    public GetHighestStepUseCase get() {
        return newInstance();
    }

    public static GetHighestStepUseCaseFactory getInstance() {
        return GetHighestStepUseCaseFactory.InstanceHolder.getInstance();
    }

    public static GetHighestStepUseCase newInstance() {
        return new GetHighestStepUseCase();
    }

    /**
     * INSTANCE is built the first time getInstance loads this nested class, and JVM class
     * initialisation runs that only once even with concurrent callers.
     */
    private static abstract class InstanceHolder {
        private static final GetHighestStepUseCaseFactory INSTANCE = new GetHighestStepUseCaseFactory();

        static GetHighestStepUseCaseFactory getInstance() {
            return INSTANCE;
        }
    }
}
