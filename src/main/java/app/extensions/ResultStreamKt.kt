package app.extensions

import com.github.michaelbull.result.Result
import io.reactivex.Observable

/**
 * Keeps only Err items and unwraps their error; Ok items are dropped.
 */
fun <V, E : Any> Observable<Result<V, E>>.errors(): Observable<E> =
    this
        .filter(Result<V, E>::isErr)
        .map(Result<V, E>::error)

fun <V : Any, E> Observable<Result<V, E>>.values(): Observable<V> =
    this
        .filter(Result<V, E>::isOk)
        .map(Result<V, E>::value)
