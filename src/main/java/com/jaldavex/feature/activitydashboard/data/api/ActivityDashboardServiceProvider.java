/*
 * Provider singleton whose get delegates to the static createService. Each call constructs a new
 * ActivityDashboardMapper, so callers never share one.
 */
package com.jaldavex.feature.activitydashboard.data.api;

import javax.inject.Provider;

public final class ActivityDashboardServiceProvider implements Provider {
    public static final ActivityDashboardServiceProvider INSTANCE = new ActivityDashboardServiceProvider();

    private ActivityDashboardServiceProvider() {
    }

    @Override
    public ActivityDashboardMapper get() {
        return createService();
    }

    public static final ActivityDashboardServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Also callable directly, without going through the provider instance.
     */
    public static final ActivityDashboardMapper createService() {
        return new ActivityDashboardMapper();
    }
}
