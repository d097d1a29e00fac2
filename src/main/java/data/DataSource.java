/*
 * Declares suspending fetch and refresh calls, where refresh takes a force flag.
 */
package data;

import kotlin.coroutines.Continuation;

public interface DataSource {
    Object fetch(Continuation continuation);
    Object refresh(boolean force, Continuation continuation);
}
