/*
 * Builds an AllBetsManager for dependency injection from five providers, resolving each one again
 * on every get() call.
 */
package com.jaldavex.androidsportmodule.domain.bets.allbets;

import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.domain.sports.SportsManager;
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager;

import shared.common.utils.logging.ExceptionLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AllBetsManager_Factory implements Factory<AllBetsManager> {
    private final Provider<AllBetsApiClient> allBetsApiClientProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<MeldaLioManager> meldaLioManagerProvider;
    private final Provider<SportsManager> sportManagerProvider;

    /**
     * The parameter order (sports manager first) differs from the field declaration order. create,
     * newInstance and the AllBetsManager constructor all rely on this parameter order, so callers
     * must pass providers in this sequence.
     */
    public AllBetsManager_Factory(Provider<SportsManager> provider, Provider<AllBetsApiClient> provider2, Provider<AnalyticsManager> provider3, Provider<ExceptionLogger> provider4, Provider<MeldaLioManager> provider5) {
        this.sportManagerProvider = provider;
        this.allBetsApiClientProvider = provider2;
        this.analyticsManagerProvider = provider3;
        this.exceptionLoggerProvider = provider4;
        this.meldaLioManagerProvider = provider5;
    }

    @Override
    public AllBetsManager get() {
        // The providers are read in the same order as the AllBetsManager constructor parameters.
        // Whether each call gets a shared or a new dependency depends on how each provider is
        // bound.
        return newInstance(this.sportManagerProvider.get(), this.allBetsApiClientProvider.get(), this.analyticsManagerProvider.get(), this.exceptionLoggerProvider.get(), this.meldaLioManagerProvider.get());
    }

    public static AllBetsManager_Factory create(Provider<SportsManager> provider, Provider<AllBetsApiClient> provider2, Provider<AnalyticsManager> provider3, Provider<ExceptionLogger> provider4, Provider<MeldaLioManager> provider5) {
        return new AllBetsManager_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static AllBetsManager newInstance(SportsManager sportsManager, AllBetsApiClient allBetsApiClient, AnalyticsManager analyticsManager, ExceptionLogger exceptionLogger, MeldaLioManager meldaLioManager) {
        return new AllBetsManager(sportsManager, allBetsApiClient, analyticsManager, exceptionLogger, meldaLioManager);
    }
}
