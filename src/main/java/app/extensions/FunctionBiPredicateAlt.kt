/*
 * Same adapter as FunctionBiPredicate, forwarding each test to the wrapped lambda.
 */
package app.extensions

import io.reactivex.functions.BiPredicate

class FunctionBiPredicateAlt<T : Any, U : Any>(private val function: (T, U) -> Boolean) : BiPredicate<T, U> {
    override fun test(t: T, u: U) = function(t, u)
}
