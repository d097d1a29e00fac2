/*
 * Injection factory for the Store. get() takes a BackendFactory from its provider, and
 * BackendFactoryModule.provideBackend builds the Store from it. The result then passes through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
package transport.runtime;

import di.Factory;
import di.Preconditions;

import dagger.internal.Provider;

import jobs.Store;

import factory.BackendFactory;

public final class BackendFactoryFactory implements Factory<Store> {
  private final Provider<BackendFactory> delegateProvider;

  public BackendFactoryFactory(Provider<BackendFactory> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }
  public static Store provideBackendFactory(BackendFactory delegate) {
    return Preconditions.checkNotNullFromProvides(BackendFactoryModule.provideBackend(delegate));
  }

  public static BackendFactoryFactory create(Provider<BackendFactory> delegateProvider) {
    return new BackendFactoryFactory(delegateProvider);
  }

  @Override
  public Store get() {
    return provideBackendFactory(delegateProvider.get());
  }
}
