/*
 * No-op DisposableHandle singleton; dispose does nothing, so calling it any number of times is
 * harmless and INSTANCE can be shared freely.
 */
package coroutines.handle;

import kotlinx.coroutines.DisposableHandle;

public final class NonDisposableHandle implements DisposableHandle {

   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   private NonDisposableHandle() {
   }

   @Override
   public void dispose() {
      // Nothing to release.
   }

   @Override
   public String toString() {
      return "NonDisposableHandle";
   }
}
