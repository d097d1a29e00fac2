package com.jaldavex.architecture.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jaldavex.architecture.BaseViewModel
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Collects view effects
 * @param view to check the lifecycleOwner
 * @param onLifecycle the state in which the collection will occur
 * @param onEffectSent the block to execute when a new effect has been sent
 * @return a [Job], or null when the view has no lifecycleOwner
 */
public fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeViewEffects(
    view: View,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onEffectSent: (VE) -> Unit
): Job? =
    view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        // The owner is looked up again inside the coroutine. If it is null by then, the job
        // completes without collecting anything.
        view.findViewTreeLifecycleOwner()
            ?.repeatOnLifecycle(onLifecycle) {
                // repeatOnLifecycle cancels this collection when the lifecycle falls below
                // onLifecycle and starts it again on re-entry. It returns only once the owner is
                // destroyed.
                effectFlow
                    .collect {
                        // lifecycleScope dispatches on the main thread, so the block may touch
                        // views.
                        onEffectSent(it)
                    }
            }
    }

/**
 * Collects view effects
 * @param activity the activity in which the collection is done
 * @param onLifecycle the state in which the collection will occur
 * @param onEffectSent the block to execute when a new effect has been sent
 * @return a [Job]
 */
public fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeViewEffects(
    activity: ComponentActivity,
    onLifecycle: Lifecycle.State = Lifecycle.State.CREATED,
    onEffectSent: (VE) -> Unit
) = activity.lifecycleScope.launch {
    // The default is CREATED, so effects are still delivered while the activity is stopped, unlike
    // the fragment and view overloads, which default to STARTED.
    activity.repeatOnLifecycle(onLifecycle) {
        effectFlow
            .collect {
                onEffectSent(it)
            }
    }
}

/**
 * Collects view effects
 * @param fragment the fragment in which the collection is done
 * @param onLifecycle the state in which the collection will occur
 * @param onEffectSent the block to execute when a new effect has been sent
 * @return a [Job]
 */
public fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeViewEffects(
    fragment: Fragment,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onEffectSent: (VE) -> Unit
) = fragment.viewLifecycleOwner.lifecycleScope.launch {
    // Scoping to viewLifecycleOwner rather than the fragment ends the job when the fragment's view
    // is destroyed, so a recreated view needs a fresh call.
    fragment.viewLifecycleOwner.repeatOnLifecycle(onLifecycle) {
        effectFlow
            .collect {
                onEffectSent(it)
            }
    }
}

/**
 * Collects view effects
 * @param fragment the fragment in which the collection is done
 * @param onLifecycle the state in which the collection will occur
 * @param onEffectSent the block to execute when a new effect has been sent
 * @return a [Job]
 */
public fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeViewEffects(
    fragment: DialogFragment,
    onLifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    onEffectSent: (VE) -> Unit
) = fragment.viewLifecycleOwner.lifecycleScope.launch {
    fragment.viewLifecycleOwner.repeatOnLifecycle(onLifecycle) {
        effectFlow
            .collect {
                onEffectSent(it)
            }
    }
}

/**
 * Collects view States
 * @param activity the activity in which the collection is done
 * @param onStateChanged the block to execute when a new state has been sent
 * @return a [Job]
 */
public fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeViewStates(
    activity: ComponentActivity,
    onStateChanged: (VS) -> Unit
) = activity.lifecycleScope.launch {

    // State collection is fixed at STARTED with no override, so states are not delivered while the
    // screen is stopped.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stateFlow
            .collect {
                onStateChanged(it)
            }
    }
}

/**
 * Collects view States
 * @param fragment the fragment in which the collection is done
 * @param onStateChanged the block to execute when a new state has been sent
 */
public fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeViewStates(
    fragment: Fragment,
    onStateChanged: (VS) -> Unit
) = fragment.viewLifecycleOwner.lifecycleScope.launch {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stateFlow
            .collect {
                onStateChanged(it)
            }
    }
}

/**
 * Collects view States
 * @param fragment the fragment in which the collection is done
 * @param onStateChanged the block to execute when a new state has been sent
 */
public fun <VS : Any, VE : Any> BaseViewModel<VS, VE>.observeViewStates(
    fragment: DialogFragment,
    onStateChanged: (VS) -> Unit
) = fragment.viewLifecycleOwner.lifecycleScope.launch {

    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stateFlow
            .collect {
                onStateChanged(it)
            }
    }
}
