/*
 * Service provider with load priority -1 whose createDispatcher returns a MissingDispatcher rather
 * than a working dispatcher. Its name comes from Defaults.defaultName.
 */
package app.coroutines;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FallbackProvider implements ServiceProvider {
   public static final FallbackProvider INSTANCE = new FallbackProvider();

   private FallbackProvider() {
   }

   @Override
   public String name() {
      return Defaults.defaultName(this);
   }

   @Override
   public MainCoroutineDispatcher createDispatcher(List allFactories) {
      return new MissingDispatcher(null, null, 2, null);
   }

   @Override
   public int loadPriority() {
      // With -1, any provider reporting priority 0 or more wins the selection in
      // MainDispatcherLoader.
      return -1;
   }

}
