/*
 * Declares a source of T values, read once by a suspending call or observed as a Flow, and
 * resettable.
 */
package provider.flow

import kotlinx.coroutines.flow.Flow

interface SuspendFlowSource<T> {
    suspend fun fetchValue(): T

    fun reset()

    fun asFlow(): Flow<T>
}
