/*
 * Runs a handler on an element that was not delivered and gathers handler failures into an
 * UndeliveredElementException. handleUndelivered reports such an exception to the exception
 * handling of the given context. invokeOnUndelivered lets callers chain failures across several
 * elements by passing the previous exception back in.
 */
package app.coroutines;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public abstract class UndeliveredElements {
   public static final void handleUndelivered(Function1 handler, Object element, CoroutineContext context) {
      UndeliveredElementException ex = invokeOnUndelivered(handler, element, null);
      if (ex != null) {
         CoroutineExceptionHandlerKt.handleCoroutineException(context, ex);
      }

   }

   public static final UndeliveredElementException invokeOnUndelivered(Function1 handler, Object element, UndeliveredElementException undelivered) {
      try {
         handler.invoke(element);
      } catch (Throwable failure) {
         // A new failure is added as suppressed to the existing exception unless it is that
         // exception's cause. For example, the same throwable thrown twice produces a fresh
         // exception instead.
         if (undelivered != null && undelivered.getCause() != failure) {
            ExceptionsKt.addSuppressed(undelivered, failure);
            return undelivered;
         }

         undelivered = new UndeliveredElementException("Exception in undelivered element handler for " + element, failure);
      }

      // Null when the handler succeeded and no exception was passed in.
      return undelivered;
   }

   // Applies the default arguments selected by the bit mask
   public static UndeliveredElementException invokeOnUndelivered$default(Function1 handler, Object element, UndeliveredElementException undelivered, int mask, Object marker) {
      // Bit 1 resets the accumulated exception to null.
      if ((mask & 2) != 0) {
         undelivered = null;
      }

      return invokeOnUndelivered(handler, element, undelivered);
   }
}
