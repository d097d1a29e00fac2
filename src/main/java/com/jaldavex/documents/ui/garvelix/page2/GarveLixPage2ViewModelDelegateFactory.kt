package com.jaldavex.documents.ui.garvelix.page2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.documents.DocumentUploadAnalytics
import documents2.DocumentsAddressViewStateMapper
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformation
import javax.inject.Provider

/**
 * Holds an Provider per dependency rather than the dependency itself. SavedStateHandle is not held
 * here: each screen supplies its own when the view model is created.
 */
class GarveLixPage2ViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<DocumentUploadAnalytics>,
    private val fetchPersonalInformationUseCase: Provider<RefreshPersonalInformation>,
    private val documentsAddressConverter: Provider<DocumentsAddressViewStateMapper>,
    private val canUpdateAddressUseCase: Provider<SubmitPersonalInformation>,
    private val cameraManager: Provider<PictureCaptureManager>,
) {
    /**
     * Every call runs get() on each Provider field and builds a new GarveLixPage2ViewModel. The
     * given savedStateHandle is passed through unchanged.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): GarveLixPage2ViewModel {
        // Arguments are positional. savedStateHandle goes second, after appContext, to match the
        // companion createViewModel below.
        return createViewModel(
            appContext.get(),
            savedStateHandle,
            analyticsManager.get(),
            fetchPersonalInformationUseCase.get(),
            documentsAddressConverter.get(),
            canUpdateAddressUseCase.get(),
            cameraManager.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<DocumentUploadAnalytics>,
            fetchPersonalInformationUseCase: Provider<RefreshPersonalInformation>,
            documentsAddressConverter: Provider<DocumentsAddressViewStateMapper>,
            canUpdateAddressUseCase: Provider<SubmitPersonalInformation>,
            cameraManager: Provider<PictureCaptureManager>,
        ): GarveLixPage2ViewModelDelegateFactory {
            return GarveLixPage2ViewModelDelegateFactory(
                appContext,
                analyticsManager,
                fetchPersonalInformationUseCase,
                documentsAddressConverter,
                canUpdateAddressUseCase,
                cameraManager,
            )
        }

        /**
         * Builds the view model from values that are already resolved, so no factory instance is
         * needed. Order follows the GarveLixPage2ViewModel constructor.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: DocumentUploadAnalytics,
            fetchPersonalInformationUseCase: RefreshPersonalInformation,
            documentsAddressConverter: DocumentsAddressViewStateMapper,
            canUpdateAddressUseCase: SubmitPersonalInformation,
            cameraManager: PictureCaptureManager,
        ): GarveLixPage2ViewModel {
            return GarveLixPage2ViewModel(
                appContext,
                savedStateHandle,
                analyticsManager,
                fetchPersonalInformationUseCase,
                documentsAddressConverter,
                canUpdateAddressUseCase,
                cameraManager,
            )
        }
    }
}
