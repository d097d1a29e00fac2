package com.jaldavex.feature.zenvaza.ui.scorerselection

import io.reactivex.functions.Predicate

/**
 * Wraps a Kotlin function so it can be passed where an RxJava [Predicate] is expected.
 * The function's result is cast to [Boolean].
 */
class PredicateFunctionWrapper(
    private val function: (Any?) -> Any
) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        // A result that is not a Boolean makes this cast throw ClassCastException.
        return function(t) as Boolean
    }
}
