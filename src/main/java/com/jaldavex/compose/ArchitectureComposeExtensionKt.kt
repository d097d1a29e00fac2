package com.jaldavex.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.jaldavex.architecture.BaseViewModel
import io.reactivex.Observable

@Composable
fun <T> Observable<T>.disposableUiEffects(callback: (T) -> Unit) {
    // The subscription is keyed on the observable, so it survives recomposition; the latest callback is always used
    val currentCallback = rememberUpdatedState(callback)
    DisposableEffect(/* key1 = */ this) {
        // Errors from the stream have no handler here, so they go to RxJava's global error
        // handler.
        val disposable = subscribe { currentCallback.value(it) }
        // Disposing on leave or when the observable changes stops the callback firing for a composition that is
        // gone.
        object : DisposableEffectResult {
            override fun dispose() {
                disposable.dispose()
            }
        }
    }
}

/**
 * Navigate to the given route from current back stack entry, ensuring the lifecycle state is [Lifecycle.State.RESUMED]
 *
 * When the lifecycle state of the current back-stack entry is not [Lifecycle.State.RESUMED], nothing happens.
 *
 * @param navBackStackEntry: the entry that's the source for navigation
 * @param route: the route to navigate to
 * @param navOptions: functional extension to alter our [NavOptions]
 */
fun NavController.navigateIfResumed(
    navBackStackEntry: NavBackStackEntry,
    route: String,
    navOptions: NavOptions.Builder.() -> Unit = {},
    navigatorExtras: Navigator.Extras? = null
) {
    // Any state below RESUMED is skipped, so once this entry has navigated away, a repeated call
    // from it does nothing.
    if(navBackStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
        // The options builder is applied fresh on each call; the default empty lambda gives
        // default options.
        navigate(route, NavOptions.Builder().apply(navOptions).build(), navigatorExtras)
    }
}

@Composable
fun <T : Any> BaseViewModel<T, *>.viewStatesAsState(): State<T> {
    // Collection pauses while the lifecycle is below STARTED.
    return stateFlow.collectAsStateWithLifecycle()
}

@Composable
@JvmName("viewStatesAsStateOf")
fun <T : Any> viewStatesAsState(viewModel: BaseViewModel<T, *>): State<T> = viewModel.viewStatesAsState()
