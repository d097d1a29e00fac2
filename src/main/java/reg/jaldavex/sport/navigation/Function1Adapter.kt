package reg.jaldavex.sport.navigation

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an RxJava [Function].
 */
class Function1Adapter(private val function: (Any) -> Any) : Function<Any, Any> {
    /**
     * RxJava rejects nulls, so both the input and the result are non-null.
     */
    override fun apply(p0: Any): Any {
        return function.invoke(p0)
    }
}
