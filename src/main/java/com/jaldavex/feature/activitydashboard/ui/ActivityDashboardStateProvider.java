/*
 * Provider singleton whose get delegates to the static createViewState. Each call returns a new
 * FrequencyLabelMapper, so no instance is shared.
 */
package com.jaldavex.feature.activitydashboard.ui;

import javax.inject.Provider;

public final class ActivityDashboardStateProvider implements Provider {
    public static final ActivityDashboardStateProvider INSTANCE = new ActivityDashboardStateProvider();

    private ActivityDashboardStateProvider() {
    }

    @Override
    public FrequencyLabelMapper get() {
        return createViewState();
    }

    public static final ActivityDashboardStateProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Also callable directly, without going through the provider instance.
     */
    public static final FrequencyLabelMapper createViewState() {
        return new FrequencyLabelMapper();
    }
}
