package reg.jaldavex.sport.navigation

import io.reactivex.functions.Predicate

/**
 * Wraps a Kotlin function as an RxJava [Predicate].
 */
class PredicateAdapter(private val function: (Any?) -> Boolean) : Predicate<Any> {
    /**
     * Returns the function's result as is; any exception it throws reaches the RxJava caller.
     */
    override fun test(t: Any): Boolean {
        return function.invoke(t)
    }
}
