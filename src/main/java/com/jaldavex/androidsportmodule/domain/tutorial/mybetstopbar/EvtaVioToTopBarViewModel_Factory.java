/*
 * Wires EvtaVioToTopBarViewModel for injection from five providers: the top-bar preferences,
 * MeldaLioManager, UserManager, LockManager and AnalyticsTracker. The constructor and create only
 * store the providers. get() resolves each one in the view model's constructor order and passes
 * the results to newInstance. The fields are declared in a different order from the parameters, so
 * a change to the view model constructor must keep the parameter order the same in create, the
 * constructor, newInstance and get().
 */
package com.jaldavex.androidsportmodule.domain.tutorial.mybetstopbar;

import app.core.analytics.mission.AnalyticsTracker;
import app.core.user.UserManager;

import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager;
import com.jaldavex.sdk.navigation.LockManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides EvtaVioToTopBarViewModel from five dependencies; each get() yields a new view model.
 */
public final class EvtaVioToTopBarViewModel_Factory implements Factory<EvtaVioToTopBarViewModel> {
    private final Provider<MeldaLioManager> meldaLioManagerProvider;
    private final Provider<LockManager> lockManagerProvider;
    /**
     * Despite its field name, this provider supplies the AnalyticsTracker that newInstance passes
     * as the view model's last argument.
     */
    private final Provider<AnalyticsTracker> missionAnalyticsManagerProvider;
    private final Provider<EvtaVioToTopBarPreferences> preferencesProvider;
    private final Provider<UserManager> userManagerProvider;

    public EvtaVioToTopBarViewModel_Factory(Provider<EvtaVioToTopBarPreferences> preferencesProvider, Provider<MeldaLioManager> meldaLioManagerProvider, Provider<UserManager> userManagerProvider, Provider<LockManager> lockManagerProvider, Provider<AnalyticsTracker> missionAnalyticsManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.meldaLioManagerProvider = meldaLioManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.lockManagerProvider = lockManagerProvider;
        this.missionAnalyticsManagerProvider = missionAnalyticsManagerProvider;
    }

    public static EvtaVioToTopBarViewModel_Factory create(Provider<EvtaVioToTopBarPreferences> preferencesProvider, Provider<MeldaLioManager> meldaLioManagerProvider, Provider<UserManager> userManagerProvider, Provider<LockManager> lockManagerProvider, Provider<AnalyticsTracker> missionAnalyticsManagerProvider) {
        return new EvtaVioToTopBarViewModel_Factory(preferencesProvider, meldaLioManagerProvider, userManagerProvider, lockManagerProvider, missionAnalyticsManagerProvider);
    }

    public static EvtaVioToTopBarViewModel newInstance(EvtaVioToTopBarPreferences evtaVioToTopBarPreferences, MeldaLioManager meldaLioManager, UserManager userManager, LockManager lockManager, AnalyticsTracker analyticsTracker) {
        return new EvtaVioToTopBarViewModel(evtaVioToTopBarPreferences, meldaLioManager, userManager, lockManager, analyticsTracker);
    }

    @Override // javax.inject.Provider
    public EvtaVioToTopBarViewModel get() {
        // Providers are resolved left to right on each call, so any side effects of their get()
        // methods happen in the order preferences, MeldaLio, user, lock, analytics.
        return newInstance(this.preferencesProvider.get(), this.meldaLioManagerProvider.get(), this.userManagerProvider.get(), this.lockManagerProvider.get(), this.missionAnalyticsManagerProvider.get());
    }
}
