/*
 * Wraps a Kotlin lambda as an RxJava Predicate and returns its Boolean unchanged.
 */
package com.jaldavex.feature.register.domain.usecase

import io.reactivex.functions.Predicate

class FunctionPredicate(private val function: (Any?) -> Boolean) : Predicate<Any?> {

    override fun test(p0: Any): Boolean {
        return function(p0)
    }
}
