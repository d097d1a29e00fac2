package com.jaldavex.feature.zenvaza.ui.scorerdetails

import io.reactivex.functions.Predicate

// Adapts a Kotlin function to RxJava's Predicate.
class PredicateAdapter(private val function: (Any) -> Boolean) : Predicate<Any> {

    /**
     * The input is untyped, so the wrapped function checks its type.
     */
    override fun test(o: Any): Boolean {
        return function.invoke(o)
    }
}
