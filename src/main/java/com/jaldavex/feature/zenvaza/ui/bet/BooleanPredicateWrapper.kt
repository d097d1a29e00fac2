package com.jaldavex.feature.zenvaza.ui.bet

import io.reactivex.functions.Predicate

// Adapts a Kotlin lambda to RxJava's Predicate interface.
internal class BooleanPredicateWrapper(private val function: (Any?) -> Boolean) : Predicate<Any> {
    /**
     * Kotlin's non-null t means this throws if RxJava ever passes null.
     */
    override fun test(t: Any): Boolean {
        return function(t)
    }
}
