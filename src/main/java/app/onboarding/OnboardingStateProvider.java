/*
 * Holds eleven injected providers and, on each get(), pulls one object from each of them to
 * assemble a fresh OnboardingStateMachine. Nothing is cached here, so whether two machines share a
 * state object depends only on how the inner providers are scoped. The static create mirrors the
 * constructor, and createOnboardingState builds a machine directly from already-typed states
 * without any providers.
 */
package app.onboarding;

import javax.inject.Provider;

import reg.jaldavex.sport.application.onboarding.state.AppLifecycleOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.EvreTixOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.CheckEvreTixOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.AutomaticWithdrawalOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.OnboardingMissionState;
import reg.jaldavex.sport.application.onboarding.state.WinningsValidationOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.InitialWinningsOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.ShowAutomaticWithdrawalOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.EventLockOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.UserStatusOnboardingState;
import reg.jaldavex.sport.application.onboarding.state.LoginOnboardingState;

/**
 * Builds a new OnboardingStateMachine on every get() from eleven untyped injected providers.
 */
public final class OnboardingStateProvider implements Provider {
    /**
     * Fields are listed in text order, not numeric order; stateProviderN always feeds parameter N
     * of createOnboardingState, so stateProvider10 supplies CheckEvreTixOnboardingState and
     * stateProvider11 supplies EvreTixOnboardingState.
     */
    private final javax.inject.Provider stateProvider1;
    private final javax.inject.Provider stateProvider10;
    private final javax.inject.Provider stateProvider11;
    private final javax.inject.Provider stateProvider2;
    private final javax.inject.Provider stateProvider3;
    private final javax.inject.Provider stateProvider4;
    private final javax.inject.Provider stateProvider5;
    private final javax.inject.Provider stateProvider6;
    private final javax.inject.Provider stateProvider7;
    private final javax.inject.Provider stateProvider8;
    private final javax.inject.Provider stateProvider9;

    /**
     * Providers are stored without null checks, so a null provider only fails later, with a
     * NullPointerException when get() calls it.
     */
    public OnboardingStateProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11) {
        // The first, unnumbered argument becomes stateProvider1, and each providerN becomes
        // stateProviderN. Swapping two arguments of different types compiles, but get() then
        // throws ClassCastException.
        this.stateProvider1 = provider;
        this.stateProvider2 = provider2;
        this.stateProvider3 = provider3;
        this.stateProvider4 = provider4;
        this.stateProvider5 = provider5;
        this.stateProvider6 = provider6;
        this.stateProvider7 = provider7;
        this.stateProvider8 = provider8;
        this.stateProvider9 = provider9;
        this.stateProvider10 = provider10;
        this.stateProvider11 = provider11;
    }

    public static OnboardingStateProvider create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11) {
        // Static factory with the same eleven arguments in the same order as the constructor.
        return new OnboardingStateProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Parameter order must match the OnboardingStateMachine constructor.
     * CheckEvreTixOnboardingState comes before EvreTixOnboardingState.
     */
    public static OnboardingStateMachine createOnboardingState(AppLifecycleOnboardingState appLifecycleOnboardingState, LoginOnboardingState loginOnboardingState, InitialWinningsOnboardingState initialWinningsOnboardingState, WinningsValidationOnboardingState winningsValidationOnboardingState, AutomaticWithdrawalOnboardingState automaticWithdrawalOnboardingState, ShowAutomaticWithdrawalOnboardingState showAutomaticWithdrawalOnboardingState, EventLockOnboardingState eventLockOnboardingState, OnboardingMissionState onboardingMissionState, UserStatusOnboardingState userStatusOnboardingState, CheckEvreTixOnboardingState checkEvreTixOnboardingState, EvreTixOnboardingState evreTixOnboardingState) {
        // Passes the eleven states through unchanged and in parameter order, so changing the state
        // machine's constructor order requires the same change here and in get().
        return new OnboardingStateMachine(appLifecycleOnboardingState, loginOnboardingState, initialWinningsOnboardingState, winningsValidationOnboardingState, automaticWithdrawalOnboardingState, showAutomaticWithdrawalOnboardingState, eventLockOnboardingState, onboardingMissionState, userStatusOnboardingState, checkEvreTixOnboardingState, evreTixOnboardingState);
    }

    /**
     * Narrows the raw Provider's Object return type to OnboardingStateMachine; each call produces
     * a new machine.
     */
    @Override // javax.inject.Provider
    public OnboardingStateMachine get() {
        // Providers are queried in order 1 to 11. Provider 10 must yield
        // CheckEvreTixOnboardingState and provider 11 EvreTixOnboardingState. A wrong
        // type throws ClassCastException, and a null result passes the cast and reaches the state machine
        // as null.
        return createOnboardingState((AppLifecycleOnboardingState) this.stateProvider1.get(), (LoginOnboardingState) this.stateProvider2.get(), (InitialWinningsOnboardingState) this.stateProvider3.get(), (WinningsValidationOnboardingState) this.stateProvider4.get(), (AutomaticWithdrawalOnboardingState) this.stateProvider5.get(), (ShowAutomaticWithdrawalOnboardingState) this.stateProvider6.get(), (EventLockOnboardingState) this.stateProvider7.get(), (OnboardingMissionState) this.stateProvider8.get(), (UserStatusOnboardingState) this.stateProvider9.get(), (CheckEvreTixOnboardingState) this.stateProvider10.get(), (EvreTixOnboardingState) this.stateProvider11.get());
    }
}
