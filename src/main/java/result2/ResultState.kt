/*
 * A two-state model: Pending, or a wrapper around a finished Result whose success and error values
 * are untyped.
 */
package result2

import com.github.michaelbull.result.Result

sealed interface ResultState {
    data object Pending : ResultState
    data class ResultWrapper(val result: Result<Any, Any>) : ResultState {
        override fun toString(): String = "Result(result=$result)"
    }
}
