package app.offering.selection;

import javax.inject.Provider;

/**
 * Provides {@link SelectionMapper} instances through a shared factory.
 */
public final class SubscriptionProvider implements Provider {
    public static final SubscriptionProvider INSTANCE = new SubscriptionProvider();
    private SubscriptionProvider() {
    }

    public static final SubscriptionProvider getInstance() {
        return INSTANCE;
    }

    public static final SelectionMapper create() {
        return new SelectionMapper();
    }

    @Override
    public SelectionMapper get() {
        // Builds a new SelectionMapper on every call; only the provider is shared.
        return create();
    }

}
