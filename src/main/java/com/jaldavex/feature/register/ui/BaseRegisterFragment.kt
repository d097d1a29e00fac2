/*
 * Base for a step's view model that receives the register activity's view model through onEvent
 * and drops it in onCleared. On each onStartHook it calls navigateToStep unless the activity's
 * selectedPosition equals stepIndex. The step check reads activityViewModel, so onEvent has to run
 * before the start hook for it to see the activity's position. Subclasses supply stepIndex and the
 * navigation.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleHookViewModel
import app.extensions.isNullOrTrue

abstract class BaseRegisterFragment<VS : Any, VE : Any>(
    appContext: Context,
    initialState: VS,
    savedStateHandle: SavedStateHandle? = null
) : LifecycleHookViewModel<VS, VE>(appContext, initialState, savedStateHandle),
    RegisterEventListener {
    protected var activityViewModel: RegisterViewModel? = null
        private set

    protected abstract val stepIndex: Int
    protected val currentFragmentViewModelInActivityPager
        get() = activityViewModel

    private val isCurrentStep: Boolean
        get() = activityViewModel?.selectedPosition?.let {
            stepIndex.equals(it)
        }.isNullOrTrue

    override fun onEvent(activityViewModel: RegisterViewModel) {
        this.activityViewModel = activityViewModel
    }

    /**
     * The superclass hook runs first, and only then is the step compared and navigateToStep
     * possibly called.
     */
    override fun onStartHook() {
        super.onStartHook()
        if (!isCurrentStep) navigateToStep()
    }

    override fun onCleared() {
        super.onCleared()
        activityViewModel = null
    }

    protected abstract fun navigateToStep()
}
