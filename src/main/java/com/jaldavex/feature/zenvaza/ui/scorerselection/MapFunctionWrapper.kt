package com.jaldavex.feature.zenvaza.ui.scorerselection

import io.reactivex.functions.Function

/**
 * Wraps a Kotlin function so it can be passed where an RxJava [Function] is expected.
 */
class MapFunctionWrapper(
    private val function: (Any?) -> Any
) : Function<Any, Any> {

    /**
     * Null input is passed straight to the wrapped function, unchecked.
     */
    override fun apply(t: Any): Any {
        return function(t)
    }
}
