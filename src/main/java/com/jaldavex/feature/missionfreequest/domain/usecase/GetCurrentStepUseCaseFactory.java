/*
 * Dagger factory for GetCurrentStepUseCase, which has no dependencies; the factory itself is a
 * lazily created singleton, yet each get() still builds a new use case.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase;

import dagger.internal.Factory;

public final class GetCurrentStepUseCaseFactory implements Factory<GetCurrentStepUseCase> {

    @Override
    public GetCurrentStepUseCase get() {
        return newInstance();
    }

    public static GetCurrentStepUseCaseFactory getInstance() {
        return GetCurrentStepUseCaseFactory.InstanceHolder.getInstance();
    }

    public static GetCurrentStepUseCase newInstance() {
        return new GetCurrentStepUseCase();
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and the JVM
     * initialises it only once even under concurrent calls.
     */
    private static abstract class InstanceHolder {
        private static final GetCurrentStepUseCaseFactory INSTANCE = new GetCurrentStepUseCaseFactory();

        static GetCurrentStepUseCaseFactory getInstance() {
            return INSTANCE;
        }
    }
}
