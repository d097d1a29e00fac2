package com.jaldavex.feature.zenvaza.ui.bet

import io.reactivex.functions.Function

// Adapts a Kotlin lambda to RxJava's Function interface.
internal class ApplyFunctionWrapper(private val function: (Any?) -> Any) : Function<Any, Any> {
    /**
     * RxJava passes a non-null t; the lambda must return non-null.
     */
    override fun apply(t: Any): Any {
        return function(t)
    }
}
