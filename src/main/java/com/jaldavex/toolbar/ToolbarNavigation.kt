package com.jaldavex.toolbar

import com.jaldavex.architecture.extensions.observeViewEffects
import extensions.ensureNotNull
import ko0.a_2

fun MainHeaderViewModel.bindNavigation(activity: a_2, navigator: ToolbarCallbacks) {
    observeViewEffects(activity) {
        // this@bindNavigation passes the receiver view model through, since the handler is a
        // top-level function.
        handleEvent(activity, navigator, this@bindNavigation, it)
    }
}

private fun handleEvent(
    activity: a_2,
    navigator: ToolbarCallbacks,
    viewModel: MainHeaderViewModel,
    event: HeaderAction
) {
    // DisplayVirtualMoneyCasinoExplanation opens nothing; it only calls ensureNotNull on the view
    // model.
    when (event) {
        HeaderAction.GoBack -> activity.onBackPressed()
        HeaderAction.GoToLogin -> navigator.goToLogin(activity)
        HeaderAction.GoToRegister -> navigator.goToRegister(activity)
        HeaderAction.GoToEvtaVio -> navigator.goToEvtaVio(activity)
        HeaderAction.GoToMyAccount -> navigator.goToMyAccount(activity)
        HeaderAction.DisplayDradalorExplanation -> navigator.displayDradalorExplanation(activity)
        HeaderAction.GoToDeposit -> navigator.goToDeposit(activity)
        HeaderAction.DisplayVirtualMoneyCasinoExplanation -> viewModel.ensureNotNull()
    }
}
