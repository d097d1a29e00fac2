/*
 * Dagger factory that builds a GalsaVexManager from a BetsApiClient provider and a
 * MissionEligibilityManager provider.
 */
package com.jaldavex.androidsportmodule.domain.galsavex;

import com.jaldavex.androidsportmodule.domain.bets.BetsApiClient;

import com.jaldavex.mission.manager.MissionEligibilityManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for GalsaVexManager. get() itself builds a new manager on every call.
 */
public final class GalsaVexManager_Factory implements Factory<GalsaVexManager> {
    private final Provider<BetsApiClient> betsApiClientProvider;
    private final Provider<MissionEligibilityManager> missionEligibilityManagerProvider;

    public GalsaVexManager_Factory(Provider<BetsApiClient> provider, Provider<MissionEligibilityManager> provider2) {
        this.betsApiClientProvider = provider;
        this.missionEligibilityManagerProvider = provider2;
    }

    @Override
    public GalsaVexManager get() {
        // The single instance implied by the Singleton annotation depends on how this factory is
        // wrapped by its caller.
        return newInstance(this.betsApiClientProvider.get(), this.missionEligibilityManagerProvider.get());
    }

    public static GalsaVexManager_Factory create(Provider<BetsApiClient> provider, Provider<MissionEligibilityManager> provider2) {
        return new GalsaVexManager_Factory(provider, provider2);
    }

    public static GalsaVexManager newInstance(BetsApiClient betsApiClient, MissionEligibilityManager missionEligibilityManager) {
        // Each new manager immediately publishes an empty slip and sends it to the given
        // eligibility manager.
        return new GalsaVexManager(betsApiClient, missionEligibilityManager);
    }
}
