/*
 * Injection factory for TransportEventDispatcher. It holds providers for the executor, backend
 * registry, scheduler, event store and synchronization guard. get() resolves them and hands them
 * in that order to createDispatcher, which calls the dispatcher's constructor. create builds the
 * factory from providers; createDispatcher builds a dispatcher from ready instances.
 */
package transport.runtime;

import java.util.concurrent.Executor;

import di.Factory;

import backends.BackendRegistry;

import jobs.DigestAction;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

import dagger.internal.Provider;

public final class TransportEventDispatcherFactory implements Factory<TransportEventDispatcher> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendRegistryProvider;

  /**
   * Supplies the DigestAction that the dispatcher calls to schedule each persisted event.
   */
  private final Provider<DigestAction> schedulerProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<SynchronizationGuard> guardProvider;

  public TransportEventDispatcherFactory(Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<DigestAction> schedulerProvider, Provider<EventStore> eventStoreProvider,
      Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  public static TransportEventDispatcherFactory create(Provider<Executor> executor,
      Provider<BackendRegistry> backendRegistryPro, Provider<DigestAction> scheduler,
      Provider<EventStore> eventStorePro, Provider<SynchronizationGuard> synchronizationGuard) {
    return new TransportEventDispatcherFactory(executor, backendRegistryPro, scheduler, eventStorePro, synchronizationGuard);
  }

  /**
   * @return A {@link TransportEventDispatcher} instance.
   */
  public static TransportEventDispatcher createDispatcher(Executor executor,
      BackendRegistry backendRegistryPro, DigestAction scheduler,
      EventStore eventStorePro, SynchronizationGuard synchronizationGuard2) {
    return new TransportEventDispatcher(executor, backendRegistryPro, scheduler, eventStorePro, synchronizationGuard2);
  }

  @Override
  public TransportEventDispatcher get() {
    // Each call resolves all five providers again and constructs a new dispatcher, so this factory
    // shares no instance between calls.
    return createDispatcher(executorProvider.get(), backendRegistryProvider.get(), schedulerProvider.get(), eventStoreProvider.get(), guardProvider.get());
  }
}
