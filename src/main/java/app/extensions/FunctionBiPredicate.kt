/*
 * Adapts a Kotlin two-argument lambda to RxJava's BiPredicate by calling it on each test.
 */
package app.extensions

import io.reactivex.functions.BiPredicate

class FunctionBiPredicate<T : Any, U : Any>(private val function: (T, U) -> Boolean) : BiPredicate<T, U> {
    override fun test(t: T, u: U): Boolean = function.invoke(t, u)
}
