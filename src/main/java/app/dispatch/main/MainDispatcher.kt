/*
 * Base for main-thread coroutine dispatchers that also support delays; immediate must return this
 * same type.
 */
package app.dispatch.main

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
public sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
    public abstract override val immediate: MainDispatcher
}
