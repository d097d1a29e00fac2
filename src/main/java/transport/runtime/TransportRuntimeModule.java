/*
 * Provides the DigestAction scheduler as a DefaultScheduler.
 */
package transport.runtime;

import android.content.Context;

import jobs.DefaultScheduler;
import jobs.DigestAction;
import jobs.Store;

import persistence.EventStore;

import factory.BackendFactory;

public abstract class TransportRuntimeModule {

    /**
     * Builds a new DefaultScheduler on every call from the context, the event store and the Store
     * passed as backendRegistry.
     */
    static DigestAction provideTransportRuntime(Context context, EventStore eventStore, Store backendRegistry, BackendFactory backendFactory) {
        return new DefaultScheduler(context, eventStore, backendRegistry);
    }

}
