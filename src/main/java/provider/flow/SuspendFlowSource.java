/*
 * Suspending value source; fetchValue has the JVM form of a Kotlin suspend function.
 */
package provider.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SuspendFlowSource<T> {
   Object fetchValue(Continuation<? super T> continuation);

   void reset();

   Flow asFlow();
}
