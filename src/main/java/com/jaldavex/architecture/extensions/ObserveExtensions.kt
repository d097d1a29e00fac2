package com.jaldavex.architecture.extensions

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxrelay2.Relay
import com.jaldavex.architecture.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Collects the view model's effects while the activity is at least CREATED. */
fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeEffect(
    activity: ComponentActivity,
    onEffectSent: (VE) -> Unit,
): Job = activity.collectEffects(this, Lifecycle.State.CREATED, onEffectSent)

/** Collects the view model's effects while the activity is at least CREATED. */
fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeView(
    activity: ComponentActivity,
    onEffectSent: (VE) -> Unit,
): Job = activity.collectEffects(this, Lifecycle.State.CREATED, onEffectSent)

/** Collects the view model's effects while the fragment's view is at least STARTED. */
fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeViewActions(
    fragment: Fragment,
    onEffectSent: (VE) -> Unit,
): Job = fragment.viewLifecycleOwner.collectEffects(this, Lifecycle.State.STARTED, onEffectSent)

private fun <VE : Any> LifecycleOwner.collectEffects(
    viewModel: BaseViewModel<*, VE>,
    state: Lifecycle.State,
    onEffectSent: (VE) -> Unit,
): Job = lifecycleScope.launch {
    repeatOnLifecycle(state) {
        viewModel.effectFlow.collect { onEffectSent(it) }
    }
}

/**
 * Feeds this relay with the stream that [source] gives once [owner] is created, until [owner] is
 * destroyed; returns the relay.
 */
fun <T : Any> Relay<T>.relayFrom(owner: LifecycleOwner, source: () -> Observable<T>): Observable<T> {
    val relay = this
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        private var subscription: Disposable? = null

        override fun onCreate(owner: LifecycleOwner) {
            subscription = source().subscribe(relay)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            subscription?.dispose()
            owner.lifecycle.removeObserver(this)
        }
    })
    return relay
}

/** Runs [bind], which hands this stream on, once [owner] is created (at once if it already is). */
fun <T : Any> Observable<T>.attachTo(owner: LifecycleOwner, bind: () -> Unit) {
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            bind()
        }
    })
}
