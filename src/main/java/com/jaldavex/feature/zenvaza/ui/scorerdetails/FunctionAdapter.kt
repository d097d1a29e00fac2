package com.jaldavex.feature.zenvaza.ui.scorerdetails

import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Function.
class FunctionAdapter(private val function: (Any) -> Any) : Function<Any, Any> {

    /**
     * Untyped on both sides, so callers cast the result themselves.
     */
    override fun apply(o: Any): Any {
        return function.invoke(o)
    }
}
