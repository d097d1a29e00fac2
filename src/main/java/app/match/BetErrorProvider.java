/*
 * Exposes NotificationMapper construction as a javax.inject Provider: the shared INSTANCE's get()
 * delegates to create(), which builds a new NotificationMapper on each call.
 */
package app.match;

import javax.inject.Provider;

public final class BetErrorProvider implements Provider {
    public static final BetErrorProvider INSTANCE = new BetErrorProvider();

    private BetErrorProvider() {
    }

    public static final BetErrorProvider getInstance() {
        return INSTANCE;
    }

    public static final NotificationMapper create() {
        return new NotificationMapper();
    }

    @Override
    public NotificationMapper get() {
        return create();
    }
}
