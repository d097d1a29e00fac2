package app.coroutines3

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Abstract coroutine context element meant to be extended; all subclasses share the same [Key].
 */
abstract class AppContextElement<S> protected constructor() :
    AbstractCoroutineContextElement(Key),
    CopyableThreadContextElement<S> {
    /**
     * Defines the Key used to identify this element in a coroutine context.
     */
    companion object Key : CoroutineContext.Key<AppContextElement<*>>
}
