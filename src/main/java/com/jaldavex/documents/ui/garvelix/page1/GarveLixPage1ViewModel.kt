package com.jaldavex.documents.ui.garvelix.page1

import analytics.AnalyticsManager
import android.content.Context
import com.jaldavex.architecture.BaseViewModel
import documents.ProofAddressPage1ViewState
import tracking.trackScreen
import usecases.IsProofOfAddressByActivationCodeAvailableUseCase
import viewmodel.ViewModelAssistedFactory

/**
 * The use case is called once here to build the initial state. It is not kept, so this class never
 * re-evaluates availability.
 */
class GarveLixPage1ViewModel(
    appContext: Context,
    isProofOfAddressByActivationCodeAvailableUseCase: IsProofOfAddressByActivationCodeAvailableUseCase,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel<ProofAddressPage1ViewState, Page1Event>(
    appContext,
    ProofAddressPage1ViewState(
        isActivationCodeAvailable = isProofOfAddressByActivationCodeAvailableUseCase(),
    ),
) {
    override fun onResumeHook() {
        analyticsManager.trackScreen("MyAccount/Choose/Proof")
    }

    /**
     * The when is an expression, so it must cover every action, and a new action needs a branch
     * here before it compiles.
     */
    fun onClicked(action: GarveLixPage1Action) {
        sendEffect(
            when (action) {
                GarveLixPage1Action.Back -> Page1Event.TakePhoto
                GarveLixPage1Action.Next -> Page1Event.PickImage
                GarveLixPage1Action.Skip -> Page1Event.RemovePhoto
            },
        )
    }

    interface GarveLixPage1ViewModelEntryPoint : ViewModelAssistedFactory<GarveLixPage1ViewModel>
}
