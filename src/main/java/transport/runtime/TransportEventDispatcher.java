/*
 * Dispatches transport events asynchronously. On the executor it looks up the backend named by the
 * action and encodes the event with it, then stores the result and schedules the action inside the
 * synchronization guard. The callback gets null on success or the exception otherwise.
 */
package transport.runtime;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import callback.ResultCallback;

import runtime.BetConverter;
import runtime.DocumentsAction;
import runtime.TransportEvent;

import backends.BackendRegistry;
import backends.TransportBackend;

import jobs.DigestAction;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

public class TransportEventDispatcher implements EventDispatcher {
    /**
     * The logger is named after BetConverter, so its messages appear under that class's name.
     */
    private static final Logger LOGGER = Logger.getLogger(BetConverter.class.getName());

    private final Executor executor;
    private final BackendRegistry backendRegistry;
    private final DigestAction scheduler;
    private final EventStore eventStore;
    private final SynchronizationGuard synchronizationGuard;

    public TransportEventDispatcher(
            Executor executor,
            BackendRegistry backendRegistry,
            DigestAction scheduler,
            EventStore eventStore,
            SynchronizationGuard synchronizationGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.synchronizationGuard = synchronizationGuard;
    }

    @Override
    public void dispatch(DocumentsAction documentsAction, TransportEvent event, ResultCallback resultCallback) {
        executor.execute(() -> {
           try {
               TransportBackend transportBackend = backendRegistry.get(documentsAction.getBackendName());
               // An unregistered backend name ends the task early: the callback receives an
               // IllegalArgumentException, and nothing is stored or scheduled.
               if (transportBackend == null) {
                   final String errorMessage = String.format("Transport backend '%s' is not registered", documentsAction.getBackendName());
                   LOGGER.warning(errorMessage);
                   resultCallback.onResult(new IllegalArgumentException(errorMessage));
                   return;
               }

               TransportEvent bet = transportBackend.encode(event);
               // Persisting and scheduling run together in one guarded critical section. The
               // lambda returns null only because it must yield a value.
               synchronizationGuard.runCriticalSection(() -> {
                   eventStore.persist(documentsAction, bet);
                   scheduler.schedule(documentsAction, 1);
                   return null;
               });
               resultCallback.onResult(null);
           } catch (Exception e) {
               LOGGER.warning("Error scheduling event " + e.getMessage());
               resultCallback.onResult(e);
           }
        });
    }
}
