/*
 * Helpers for obtaining the main coroutine dispatcher. tryCreateDispatcher asks a provider to
 * build one and routes any failure to rethrowOrMissing. rethrowOrMissing rethrows a given
 * throwable unchecked or, when there is none, throws the missing-Main IllegalStateException.
 * isMissingDispatcher tests whether a dispatcher's immediate form is a MissingDispatcher.
 */
package app.coroutines;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class DispatcherSupport {
   static final MissingDispatcher rethrowOrMissing(Throwable exn, String name) {
      try {
         // Although typed to return MissingDispatcher, this method never returns normally: every
         // path throws.
         if (exn != null) {
            throw exn;
         }
         missingMainDispatcherError();
         throw new KotlinNothingValueException();
      } catch (Throwable undeclared) {
         // The catch also receives the exceptions thrown just above, so every case leaves through
         // rethrow with the original throwable.
         throw rethrow(undeclared);
      }
   }

   // Applies the default arguments selected by the bit mask
   static MissingDispatcher rethrowOrMissing$default(Throwable exn, String name, int mask, Object marker) {
      // Bit 0 drops exn and bit 1 drops name; for example, mask 3 passes both as null, which ends
      // in the missing-dispatcher error.
      return rethrowOrMissing((mask & 1) != 0 ? null : exn, (mask & 2) != 0 ? null : name);
   }

   public static final boolean isMissingDispatcher(MainCoroutineDispatcher dispatcher) {
      return dispatcher.getImmediate() instanceof MissingDispatcher;
   }

   public static final Void missingMainDispatcherError() {
      throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
   }

   public static final MainCoroutineDispatcher tryCreateDispatcher(ServiceProvider provider, List factories) {
      try {
         return provider.createDispatcher(factories);
      } catch (Throwable failure) {
         return rethrowOrMissing(failure, provider.name());
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased to Throwable, so even a checked exception escapes without being
      // wrapped.
      throw (T) thrown;
   }
}
