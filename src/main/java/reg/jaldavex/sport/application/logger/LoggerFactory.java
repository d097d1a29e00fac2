/*
 * Injection factory for the event logger. get() pulls the initializer, the application coroutine
 * scope and the IO dispatcher from their providers and passes them to newLogger, which constructs
 * the logger. create builds the factory from providers, while newLogger builds a logger directly
 * from ready instances.
 */
package reg.jaldavex.sport.application.logger;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.config3.DatadogInitializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoggerFactory implements Factory<DatadogEventLogger> {
  private final Provider<DatadogInitializer> datadogManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoggerFactory(Provider<DatadogInitializer> datadogManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.datadogManagerProvider = datadogManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DatadogEventLogger get() {
    // Every call resolves all three providers again and constructs a new logger; this factory
    // caches nothing between calls.
    return newLogger(datadogManagerProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static LoggerFactory create(Provider<DatadogInitializer> datadogManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoggerFactory(datadogManagerProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  public static DatadogEventLogger newLogger(DatadogInitializer datadogManager,
      CoroutineScope applicationScope, CoroutineDispatcher ioDispatcher) {
    return new DatadogEventLogger(datadogManager, applicationScope, ioDispatcher);
  }
}
