/*
 * Builds DocumentsHomeViewModel instances by combining eleven injected dependencies, held as
 * javax.inject.Provider wrappers, with a SavedStateHandle that is supplied only when a view model
 * is requested. The static create method wraps the providers into a factory. Later,
 * createViewModel unwraps each provider by calling get() and hands the values, together with the
 * handle, to newInstance, which calls the view model constructor. Providers are resolved when
 * createViewModel runs, not when the factory is built.
 */
package com.jaldavex.documents.ui.home

import app.documents.DocumentUploadAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.domain.usecase.GetDocumentsUseCase
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformation
import app.format.DateFormatter
import app.regulation.config.RegulationConfig
import app.regulation.provider.BetRegulationChecker

/**
 * Every dependency is kept as a Provider rather than a value, so nothing is fetched until
 * createViewModel runs. The SavedStateHandle is absent here because it belongs to a single view
 * model and arrives with each call.
 */
public class DocumentsHomeViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val cameraManager: javax.inject.Provider<PictureCaptureManager>,
    private val analyticsManager: javax.inject.Provider<DocumentUploadAnalytics>,
    private val documentManager: javax.inject.Provider<DocumentManager>,
    private val canUpdateAddressUseCase: javax.inject.Provider<SubmitPersonalInformation>,
    private val fetchPersonalInformationUseCase: javax.inject.Provider<RefreshPersonalInformation>,
    private val getDocumentsUseCase: javax.inject.Provider<GetDocumentsUseCase>,
    private val isProofOfAddressByActivationCodeAvailableUseCase: javax.inject.Provider<BetRegulationChecker>,
    private val documentsRegulationBehavior: javax.inject.Provider<RegulationConfig>,
    private val converter: javax.inject.Provider<DocumentStatusTextMapper>,
    private val dateFormatter: javax.inject.Provider<DateFormatter>
) {

    /**
     * Calls get() on each of the eleven providers once per invocation and passes the results on by
     * position. Whether two calls yield the same or distinct instances depends on how each
     * provider is bound, not on this method.
     */
    public fun createViewModel(
        savedStateHandle: SavedStateHandle
    ) : DocumentsHomeViewModel {
        // The handle goes in third, between cameraManager and analyticsManager, because
        // newInstance expects that order.
        return newInstance(
            appContext.get(),
            cameraManager.get(),
            savedStateHandle,
            analyticsManager.get(),
            documentManager.get(),
            canUpdateAddressUseCase.get(),
            fetchPersonalInformationUseCase.get(),
            getDocumentsUseCase.get(),
            isProofOfAddressByActivationCodeAvailableUseCase.get(),
            documentsRegulationBehavior.get(),
            converter.get(),
            dateFormatter.get()
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            appContext: javax.inject.Provider<Context>,
            cameraManager: javax.inject.Provider<PictureCaptureManager>,
            analyticsManager: javax.inject.Provider<DocumentUploadAnalytics>,
            documentManager: javax.inject.Provider<DocumentManager>,
            canUpdateAddressUseCase: javax.inject.Provider<SubmitPersonalInformation>,
            fetchPersonalInformationUseCase: javax.inject.Provider<RefreshPersonalInformation>,
            getDocumentsUseCase: javax.inject.Provider<GetDocumentsUseCase>,
            isProofOfAddressByActivationCodeAvailableUseCase: javax.inject.Provider<BetRegulationChecker>,
            documentsRegulationBehavior: javax.inject.Provider<RegulationConfig>,
            converter: javax.inject.Provider<DocumentStatusTextMapper>,
            dateFormatter: javax.inject.Provider<DateFormatter>
        ): DocumentsHomeViewModelFactory {
            // Providers are stored as given, with no get() call, so building the factory resolves
            // no dependency.
            return DocumentsHomeViewModelFactory(
                appContext,
                cameraManager,
                analyticsManager,
                documentManager,
                canUpdateAddressUseCase,
                fetchPersonalInformationUseCase,
                getDocumentsUseCase,
                isProofOfAddressByActivationCodeAvailableUseCase,
                documentsRegulationBehavior,
                converter,
                dateFormatter
            )
        }

        /**
         * Takes already-resolved values and passes them straight to the view model constructor in
         * the same order. Because the arguments are positional, any reordering here or in the
         * constructor must be matched on both sides, and only the type, not the parameter name,
         * decides which slot a value fills.
         */
        public fun newInstance(
            appContext: Context,
            cameraManager: PictureCaptureManager,
            savedStateHandle: SavedStateHandle,
            analyticsManager: DocumentUploadAnalytics,
            documentManager: DocumentManager,
            canUpdateAddressUseCase: SubmitPersonalInformation,
            fetchPersonalInformationUseCase: RefreshPersonalInformation,
            getDocumentsUseCase: GetDocumentsUseCase,
            isProofOfAddressByActivationCodeAvailableUseCase: BetRegulationChecker,
            documentsRegulationBehavior: RegulationConfig,
            converter: DocumentStatusTextMapper,
            dateFormatter: DateFormatter
        ): DocumentsHomeViewModel {
            return DocumentsHomeViewModel(
                appContext,
                cameraManager,
                savedStateHandle,
                analyticsManager,
                documentManager,
                canUpdateAddressUseCase,
                fetchPersonalInformationUseCase,
                getDocumentsUseCase,
                isProofOfAddressByActivationCodeAvailableUseCase,
                documentsRegulationBehavior,
                converter,
                dateFormatter
            )
        }
    }
}
