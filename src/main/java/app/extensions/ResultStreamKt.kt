/*
 * Splits a stream of Results: errors() keeps failures and emits their error values, and values()
 * keeps successes and emits their values; each drops the other kind.
 */
package app.extensions

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import io.reactivex.Observable

fun <V, E : Any> Observable<Result<V, E>>.errors(): Observable<E> =
    this
        .filter { it.isErr }
        .map { it.getError()!! }

fun <V : Any, E> Observable<Result<V, E>>.values(): Observable<V> =
    this
        .filter { it.isOk }
        .map { it.get()!! }
