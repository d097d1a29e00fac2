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
 * Holds one wrapper per dependency instead of the instances themselves. Values are pulled only
 * when a view model is built, so constructing this factory never calls get().
 */
public class DocumentsHomeViewModelFactory(
    private val appContext: vq0.a_2<Context>,
    private val cameraManager: vq0.a_2<PictureCaptureManager>,
    private val analyticsManager: vq0.a_2<DocumentUploadAnalytics>,
    private val documentManager: vq0.a_2<DocumentManager>,
    private val canUpdateAddressUseCase: vq0.a_2<SubmitPersonalInformation>,
    private val fetchPersonalInformationUseCase: vq0.a_2<RefreshPersonalInformation>,
    private val getDocumentsUseCase: vq0.a_2<GetDocumentsUseCase>,
    private val isProofOfAddressByActivationCodeAvailableUseCase: vq0.a_2<BetRegulationChecker>,
    private val documentsRegulationBehavior: vq0.a_2<RegulationConfig>,
    private val converter: vq0.a_2<DocumentStatusTextMapper>,
    private val dateFormatter: vq0.a_2<DateFormatter>
) {

    /**
     * Each call runs get() on every wrapper again and pairs the results with the caller's
     * SavedStateHandle, which is the only per-instance argument.
     */
    public fun createViewModel(
        savedStateHandle: SavedStateHandle
    ) : DocumentsHomeViewModel {
        // Arguments follow the newInstance parameter order, with savedStateHandle third, right
        // after cameraManager.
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
        /**
         * JvmStatic exposes create as a static method for Java callers. It passes the wrappers to
         * the constructor unchanged.
         */
        @JvmStatic
        public fun create(
            appContext: vq0.a_2<Context>,
            cameraManager: vq0.a_2<PictureCaptureManager>,
            analyticsManager: vq0.a_2<DocumentUploadAnalytics>,
            documentManager: vq0.a_2<DocumentManager>,
            canUpdateAddressUseCase: vq0.a_2<SubmitPersonalInformation>,
            fetchPersonalInformationUseCase: vq0.a_2<RefreshPersonalInformation>,
            getDocumentsUseCase: vq0.a_2<GetDocumentsUseCase>,
            isProofOfAddressByActivationCodeAvailableUseCase: vq0.a_2<BetRegulationChecker>,
            documentsRegulationBehavior: vq0.a_2<RegulationConfig>,
            converter: vq0.a_2<DocumentStatusTextMapper>,
            dateFormatter: vq0.a_2<DateFormatter>
        ): DocumentsHomeViewModelFactory {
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
         * Builds a view model straight from ready instances with no wrappers involved, for callers
         * that already hold every dependency.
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
            // The arguments are positional, so their order here must follow the
            // DocumentsHomeViewModel constructor.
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
