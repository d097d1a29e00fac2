/*
 * Wraps a Kotlin lambda as an RxJava Function and forwards each input to it.
 */
package com.jaldavex.feature.register.domain.usecase

import io.reactivex.functions.Function

class FunctionMapper(private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(p0: Any): Any? {
        return function(p0)
    }
}
