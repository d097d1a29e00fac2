/*
 * Extension helpers over ResultState, plus three identical adapters that expose a Kotlin (Any?) ->
 * Any lambda as an RxJava Function.
 */
package result2

import com.github.michaelbull.result.getError
import io.reactivex.functions.Function

/**
 * Pending and an Ok result both give null; only a wrapped Err returns its error value.
 */
fun ResultState.errorOrNull(): Any? = (this as? ResultState.ResultWrapper)?.result?.getError()
/**
 * Pending counts as not successful.
 */
fun ResultState.isSuccess(): Boolean = this is ResultState.ResultWrapper && this.result.isOk
class Function1Adapter(private val function: (Any?) -> Any) : Function<Any?, Any> {
    override fun apply(t: Any): Any {
        return function(t)
    }
}
class Function1AdapterB(private val function: (Any?) -> Any) : Function<Any?, Any> {
    override fun apply(t: Any): Any {
        return function(t)
    }
}
class Function1AdapterC(private val function: (Any?) -> Any) : Function<Any?, Any> {
    override fun apply(t: Any): Any {
        return function(t)
    }
}
