/*
 * Turns the SubUniverseStore into a raw io.reactivex.Observable through
 * AppModule.INSTANCE.provideSubUniverseObservable. The store is fetched from its provider each
 * time get() runs, and the factory caches no Observable. Each get() may therefore yield a
 * different Observable object.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.sport.SubUniverseStore;

public final class ObservableProvider implements Factory<io.reactivex.Observable> {
  private final Provider<SubUniverseStore> subUniverseStoreProvider;

  public ObservableProvider(Provider<SubUniverseStore> subUniverseStoreProvider) {
    this.subUniverseStoreProvider = subUniverseStoreProvider;
  }

  @Override
  public io.reactivex.Observable get() {
    return provide(subUniverseStoreProvider.get());
  }

  /**
   * A new factory per call, bound to the given store provider.
   */
  public static ObservableProvider create(Provider<SubUniverseStore> subUniverseStoreProvider) {
    return new ObservableProvider(subUniverseStoreProvider);
  }

  public static io.reactivex.Observable provide(SubUniverseStore subUniverseStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSubUniverseObservable(subUniverseStore));
  }
}
