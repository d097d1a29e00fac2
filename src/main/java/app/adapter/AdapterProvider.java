/*
 * Holds one shared provider whose get and static create both build a new
 * UserCommunicationPreferencesMapper on every call, so only the provider is shared, never the
 * mappers.
 */
package app.adapter;

import javax.inject.Provider;

/**
 * Provides {@link UserCommunicationPreferencesMapper} instances through a shared factory.
 */
public final class AdapterProvider implements Provider {


    public static final AdapterProvider INSTANCE = new AdapterProvider();

    private AdapterProvider() {
    }

    public static final AdapterProvider getInstance() {
        return INSTANCE;
    }

    public static final UserCommunicationPreferencesMapper create() {
        return new UserCommunicationPreferencesMapper();
    }

    @Override
    public UserCommunicationPreferencesMapper get() {
        return create();
    }
}
