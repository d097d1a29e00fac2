package app.offering.selection;

import javax.inject.Provider;

/**
 * Provides {@link ZenvazaSelectionMapper} instances through a shared factory.
 */
public final class SubscriptionProvider implements Provider<ZenvazaSelectionMapper> {
    public static final SubscriptionProvider INSTANCE = new SubscriptionProvider();
    private SubscriptionProvider() {
    }

    public static final SubscriptionProvider getInstance() {
        return INSTANCE;
    }

    public static final ZenvazaSelectionMapper create() {
        return new ZenvazaSelectionMapper();
    }

    @Override
    public ZenvazaSelectionMapper get() {
        // Builds a new ZenvazaSelectionMapper on every call; only the provider is shared.
        return create();
    }

}
