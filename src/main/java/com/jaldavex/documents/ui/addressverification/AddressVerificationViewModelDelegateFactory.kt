/*
 * Builds AddressVerificationViewModel instances. The factory holds a javax.inject.Provider for
 * every dependency except the SavedStateHandle, which the caller supplies for each view model.
 * newFactory builds the factory statically. The companion's createViewModel calls the constructor
 * with values that are already resolved. createAssistedViewModel resolves each provider and hands
 * the results to it.
 */
package com.jaldavex.documents.ui.addressverification

import app.documents.DocumentUploadAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import documents2.DocumentsAddressViewStateMapper

/**
 * Only Providers are stored, so no dependency is resolved until createAssistedViewModel runs.
 */
class AddressVerificationViewModelDelegateFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val analyticsManager: javax.inject.Provider<DocumentUploadAnalytics>,
    private val fetchPersonalInformationUseCase: javax.inject.Provider<RefreshPersonalInformation>,
    private val documentManager: javax.inject.Provider<DocumentManager>,
    private val documentsAddressConverter: javax.inject.Provider<DocumentsAddressViewStateMapper>,
) {

    companion object {
        @JvmStatic
        fun newFactory(
            appContext: javax.inject.Provider<Context>,
            analyticsManager: javax.inject.Provider<DocumentUploadAnalytics>,
            fetchPersonalInformationUseCase: javax.inject.Provider<RefreshPersonalInformation>,
            documentManager: javax.inject.Provider<DocumentManager>,
            documentsAddressConverter: javax.inject.Provider<DocumentsAddressViewStateMapper>,
        ): AddressVerificationViewModelDelegateFactory = AddressVerificationViewModelDelegateFactory(
            appContext,
            analyticsManager,
            fetchPersonalInformationUseCase,
            documentManager,
            documentsAddressConverter,
        )

        /**
         * Arguments are forwarded in the constructor's own order, with savedStateHandle second,
         * after appContext.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: DocumentUploadAnalytics,
            fetchPersonalInformationUseCase: RefreshPersonalInformation,
            documentManager: DocumentManager,
            documentsAddressConverter: DocumentsAddressViewStateMapper,
        ): AddressVerificationViewModel = AddressVerificationViewModel(
            appContext,
            savedStateHandle,
            analyticsManager,
            fetchPersonalInformationUseCase,
            documentManager,
            documentsAddressConverter,
        )
    }

    /**
     * Calls get() on every provider at each call, so each view model receives whatever instance
     * each provider returns at that moment.
     */
    fun createAssistedViewModel(savedStateHandle: SavedStateHandle): AddressVerificationViewModel = createViewModel(
        appContext.get(),
        savedStateHandle,
        analyticsManager.get(),
        fetchPersonalInformationUseCase.get(),
        documentManager.get(),
        documentsAddressConverter.get(),
    )
}
