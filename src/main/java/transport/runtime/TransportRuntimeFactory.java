/*
 * Injection factory for the DigestAction scheduler. get() resolves the context, EventStore, Store
 * and BackendFactory providers and passes them to provideScheduler. provideScheduler builds the
 * scheduler through TransportRuntimeModule.provideTransportRuntime and passes it through
 * Preconditions.checkNotNullFromProvides. DigestAction is the type TransportEventDispatcher takes
 * as its scheduler.
 */
package transport.runtime;

import android.content.Context;

import di.Factory;
import di.Preconditions;

import jobs.DigestAction;
import jobs.Store;

import persistence.EventStore;

import factory.BackendFactory;

import dagger.internal.Provider;

public final class TransportRuntimeFactory implements Factory<DigestAction> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the EventStore, which provideScheduler receives as its second argument under the
     * name clock.
     */
    private final Provider<EventStore> clockProvider;
    private final Provider<Store> storeProvider;
    private final Provider<BackendFactory> backendProvider;


    public TransportRuntimeFactory(Provider<Context> contextProvider, Provider<EventStore> clockProvider, Provider<Store> storeProvider, Provider<BackendFactory> backendProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.backendProvider = backendProvider;
    }

    public static TransportRuntimeFactory create(Provider<Context> contextProvider, Provider<EventStore> clockProvider, Provider<Store> storeProvider, Provider<BackendFactory> backendProvider) {
        return new TransportRuntimeFactory(contextProvider, clockProvider, storeProvider, backendProvider);
    }

    /**
     * @return A {@link DigestAction} instance.
     */
    public static DigestAction provideScheduler(Context context,
                                                       EventStore clock,
                                                       Store store,
                                                       BackendFactory backendFactory) {
        return Preconditions.checkNotNullFromProvides(TransportRuntimeModule.provideTransportRuntime(context, clock, store, backendFactory));
    }

    @Override
    public DigestAction get() {
        // Every call resolves all four providers, so each get() has the module build a new
        // DefaultScheduler.
        return provideScheduler(contextProvider.get(), clockProvider.get(), storeProvider.get(), backendProvider.get());
    }
}
