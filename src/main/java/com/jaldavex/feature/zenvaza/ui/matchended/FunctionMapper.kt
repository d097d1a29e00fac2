package com.jaldavex.feature.zenvaza.ui.matchended

import io.reactivex.functions.Function

// Adapts a Kotlin function to an RxJava Function.
class FunctionMapper(private val function: (Any) -> Any) : Function<Any, Any> {
    public override fun apply(value: Any): Any {
        // Returns the wrapped function's result as is; its exceptions reach the RxJava caller.
        return function.invoke(value)
    }
}
