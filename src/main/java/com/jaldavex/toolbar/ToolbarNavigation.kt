/*
 * Connects a MainHeaderViewModel's view effects to an activity. handleEvent routes each emitted
 * HeaderAction to a back press, a ToolbarCallbacks method or a call on the view model.
 */
package com.jaldavex.toolbar

import com.jaldavex.architecture.extensions.observeViewEffects
import androidx.fragment.app.FragmentActivity
import app.extensions.ensureNotNull

fun MainHeaderViewModel.bindNavigation(activity: FragmentActivity, navigator: ToolbarCallbacks) {
    observeViewEffects(activity) {
        // "it" is the emitted HeaderAction. this@bindNavigation passes the receiving view model
        // along so that the private handleEvent, which is not an extension, can reach it.
        handleEvent(activity, navigator, this@bindNavigation, it)
    }
}

private fun handleEvent(
    activity: FragmentActivity,
    navigator: ToolbarCallbacks,
    viewModel: MainHeaderViewModel,
    event: HeaderAction
) {
    when (event) {
        is HeaderAction.GoBack -> activity.onBackPressed()
        is HeaderAction.GoToLogin -> navigator.onAttach(activity)
        is HeaderAction.GoToRegister -> navigator.onContextReady(activity)
        is HeaderAction.GoToEvtaVio -> navigator.onActivityPaused(activity)
        is HeaderAction.GoToMyAccount -> navigator.onContextDetached(activity)
        is HeaderAction.DisplayDradalorExplanation -> navigator.onFragmentAttached(activity)
        is HeaderAction.GoToDeposit -> navigator.onActivityResumed(activity)
        is HeaderAction.DisplayVirtualMoneyCasinoExplanation -> viewModel.ensureNotNull()
    }
}
