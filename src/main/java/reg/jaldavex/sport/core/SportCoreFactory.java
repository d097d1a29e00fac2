/*
 * Builds a new AppInitializer on each get(). It reads nine Dagger providers in field order, casts
 * each result and passes the values to newSportCore, which forwards them unchanged to the
 * AppInitializer constructor. The constructor and create only store the providers, so no
 * dependency is resolved until get() runs. The fields are raw Provider types, so the casts in
 * get() are the only check that each binding has the right type.
 */
package reg.jaldavex.sport.core;

import com.jaldavex.core.authentication.domain.usecase.ObserveAuthorizedUseCase;
import com.jaldavex.core.meldalio.domain.usecase.ClearFeatureFlipsUseCase;
import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import com.jaldavex.sdk.network.ConnectivityObserver;
import com.jaldavex.user.SessionManager;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.onboarding.OnboardingStateMachine;

import dagger.internal.Provider;

import reg.jaldavex.sport.core.states.LoginStateMachine;

public final class SportCoreFactory implements Factory {
    private final Provider userProvider;
    /**
     * Must yield a LoginStateMachine, the type StatesFactory builds.
     */
    private final Provider statesProvider;
    /**
     * Despite its name, its result is cast to OnboardingStateMachine, the third argument. The
     * CoroutineScope comes from coroutineScopeProvider.
     */
    private final Provider scopeProvider;
    private final Provider lifecycleProvider;
    /**
     * Must yield a ClearFeatureFlipsUseCase, the same type StatesFactory passes as its fifteenth
     * argument.
     */
    private final Provider featureFlagProvider;
    private final Provider networkProvider;
    private final Provider coroutineScopeProvider;
    /**
     * Its result is cast to ObserveAuthorizedUseCase.
     */
    private final Provider loginUseCaseProvider;
    /**
     * Yields the CoroutineDispatcher, the ninth and last argument.
     */
    private final Provider dispatcherProvider;

    public SportCoreFactory(Provider userProvider, Provider statesProvider, Provider scopeProvider, Provider lifecycleProvider, Provider featureFlagProvider, Provider networkProvider, Provider coroutineScopeProvider, Provider loginUseCaseProvider, Provider dispatcherProvider) {
        this.userProvider = userProvider;
        this.statesProvider = statesProvider;
        this.scopeProvider = scopeProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.networkProvider = networkProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static SportCoreFactory create(Provider userProvider, Provider statesProvider, Provider scopeProvider, Provider lifecycleProvider, Provider featureFlagProvider, Provider networkProvider, Provider coroutineScopeProvider, Provider loginUseCaseProvider, Provider dispatcherProvider) {
        return new SportCoreFactory(userProvider, statesProvider, scopeProvider, lifecycleProvider, featureFlagProvider, networkProvider, coroutineScopeProvider, loginUseCaseProvider, dispatcherProvider);
    }

    /**
     * Arguments are positional: here the CoroutineScope comes before the CoroutineDispatcher, the reverse of the order
     * newLoginStateMachine takes.
     */
    public static AppInitializer newSportCore(SessionManager user, LoginStateMachine states, OnboardingStateMachine scope, AppForegroundObserver lifecycle, ClearFeatureFlipsUseCase featureFlag, ConnectivityObserver network, CoroutineScope coroutineScope, ObserveAuthorizedUseCase loginUseCase, CoroutineDispatcher dispatcher) {
        return new AppInitializer(user, states, scope, lifecycle, featureFlag, network, coroutineScope, loginUseCase, dispatcher);
    }

    @Override
    public AppInitializer get() {
        // Providers are called left to right, so a failing provider or cast stops the later ones
        // from being called. Each call returns a fresh AppInitializer, because nothing here is
        // cached.
        return newSportCore((SessionManager) this.userProvider.get(), (LoginStateMachine) this.statesProvider.get(), (OnboardingStateMachine) this.scopeProvider.get(), (AppForegroundObserver) this.lifecycleProvider.get(), (ClearFeatureFlipsUseCase) this.featureFlagProvider.get(), (ConnectivityObserver) this.networkProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get(), (ObserveAuthorizedUseCase) this.loginUseCaseProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
