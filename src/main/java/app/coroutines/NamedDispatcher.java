/*
 * Wraps a coroutine dispatcher so that it prints as a given name while forwarding all dispatching
 * to the wrapped dispatcher. Delay operations go to the wrapped dispatcher when it implements
 * Delay, and otherwise to the library's default delay. That choice is made once, in the
 * constructor.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public final class NamedDispatcher extends CoroutineDispatcher implements Delay {
   private final Delay delayed;
   private final CoroutineDispatcher dispatcher;
   private final String name;

   public NamedDispatcher(CoroutineDispatcher dispatcher, String name) {
      this.dispatcher = dispatcher;
      this.name = name;
      Object candidate = this.dispatcher;
      // For dispatchers that do not implement Delay, timing is handled by the default delay rather
      // than by the wrapped dispatcher.
      if (!(candidate instanceof Delay)) {
         candidate = null;
      }

      Delay delay = (Delay)candidate;
      if (delay == null) {
         delay = DefaultExecutorKt.getDefaultDelay();
      }

      this.delayed = delay;
   }

   @Override
   public boolean isDispatchNeeded(CoroutineContext context) {
      // Delegates unchanged, so whether a dispatch is needed follows the wrapped dispatcher
      // exactly.
      return this.dispatcher.isDispatchNeeded(context);
   }

   @Override
   public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
      this.delayed.scheduleResumeAfterDelay(timeMillis, continuation);
   }

   @Override
   public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
      return this.delayed.invokeOnTimeout(timeMillis, block, context);
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      this.dispatcher.dispatch(context, block);
   }

   @Override
   public void dispatchYield(CoroutineContext context, Runnable block) {
      this.dispatcher.dispatchYield(context, block);
   }

   @Override
   public String toString() {
      // Returns only the given name, so string output never shows the wrapped dispatcher's own
      // description.
      return this.name;
   }
}
