// Stand-in for Compose's RxJava 2 adapter (androidx.compose.runtime:runtime-rxjava2, not served by the
// registries here), written from the app's calls: an Observable read as Compose State while in composition.
package androidx.compose.runtime.rxjava2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.Observable

/** Holds [initial] until the observable emits, then its latest value; subscribed while in composition. */
@Composable
fun <R, T : R> Observable<T>.subscribeAsState(initial: R): State<R> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
