/*
 * Creates the Store from a backend factory by delegating to Store.create.
 */
package transport.runtime;

import factory.BackendFactory;

import jobs.Store;

public abstract class BackendFactoryModule {
    static Store provideBackend(BackendFactory backendFactory) {
        return Store.create(backendFactory);
    }
}
