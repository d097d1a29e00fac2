/*
 * Holds the page's view state and turns UI actions into one-shot effects. The initial state is
 * built once in the constructor from the regulation checker. Each resume records a screen-open
 * analytics event.
 */
package com.jaldavex.documents.ui.garvelix.page1

import app.documents.DocumentUploadAnalytics
import app.regulation.provider.BetRegulationChecker
import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel
import documents.ProofAddressPage1ViewState

class GarveLixPage1ViewModel(
    appContext: Context,
    isProofOfAddressByActivationCodeAvailableUseCase: BetRegulationChecker,
    private val analyticsManager: DocumentUploadAnalytics,
) : LifecycleBoundViewModel<ProofAddressPage1ViewState, Page1Event>(
    appContext,
    ProofAddressPage1ViewState(
        isActivationCodeAvailable = isProofOfAddressByActivationCodeAvailableUseCase.isEnabled(),
    ),
) {
    /**
     * This runs on every resume, so returning to the screen logs the open again.
     */
    override fun onResumeHook() {
        analyticsManager.trackOpenScreen("MyAccount/Choose/Proof")
    }

    /**
     * Each of the three page actions maps to one effect; Page1Action is a Java interface, so any
     * other value sends nothing.
     */
    fun onClicked(action: Page1Action) {
        // Because `return` sits inside the argument, emitEffect is never reached for unmatched
        // actions.
        emitEffect(
            when (action) {
                is Page1Action.Back -> Page1Event.TakePhoto.INSTANCE
                is Page1Action.Next -> Page1Event.PickImage.INSTANCE
                is Page1Action.Skip -> Page1Event.RemovePhoto.INSTANCE
                else -> return
            },
        )
    }

    /**
     * The provider class implements this to build the view model.
     */
    interface GarveLixPage1ViewModelEntryPoint {
        fun createViewModel(): GarveLixPage1ViewModel
    }
}
