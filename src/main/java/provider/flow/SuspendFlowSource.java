package provider.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.g_2;

/**
 * A value source that is read through a suspending call and can also be observed as a flow.
 */
public interface SuspendFlowSource<T> {
   Object fetchValue(Continuation<? super T> continuation);

   void reset();

   g_2 asFlow();
}
