/*
 * Creates PreviewPictureViewModel instances from Providers of the view model's collaborators. The
 * instance createViewModel resolves each Provider with get() and passes the results, together with
 * the caller's SavedStateHandle, to the companion's createViewModel, which forwards them by
 * position to the view model constructor. The companion's create builds the factory from the same
 * ten Providers, in constructor order.
 */
package com.jaldavex.documents.ui.previewpicture

import app.documents.DocumentUploadAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.domain.usecase.UploadDocumentUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestSubmitUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestSyncUseCase
import com.jaldavex.user.SessionManager
import javax.inject.Provider
import app.regulation.config.RegulationConfig

/**
 * Holds Providers rather than resolved objects, so nothing is obtained when the factory is built;
 * each dependency is fetched only when createViewModel runs, and whether repeated calls share
 * instances depends on what each Provider returns.
 */
@Suppress("FORBIDDEN_PUBLIC_EXPLICIT_API_IN_RELEASE")
class PreviewPictureViewModelFactory(
    private val appContext: Provider<Context>,
    private val regulationBehavior: Provider<RegulationConfig>,
    private val analyticsManager: Provider<DocumentUploadAnalytics>,
    private val userManager: Provider<SessionManager>,
    private val uploadDocumentUseCase: Provider<UploadDocumentUseCase>,
    private val validateDigestDepositThresholdIdentityDocumentUseCase: Provider<DigestSubmitUseCase>,
    private val validateDigestIdentityDocumentUseCase: Provider<DigestSyncUseCase>,
    private val observeDigestStateUseCase: Provider<DigestFlowUseCase>,
    private val setDigestStateUseCase: Provider<DigestEventUseCase>,
    private val previewPictureConverter: Provider<PreviewPictureConverter>
) {

    /**
     * Calls get() on all ten Providers once per invocation, in the order written, then delegates
     * to the static overload; the SavedStateHandle passes through unchanged, so two calls with
     * different handles yield two separate view models.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) = createViewModel(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        regulationBehavior = regulationBehavior.get(),
        analyticsManager = analyticsManager.get(),
        userManager = userManager.get(),
        uploadDocumentUseCase = uploadDocumentUseCase.get(),
        validateDigestDepositThresholdIdentityDocumentUseCase = validateDigestDepositThresholdIdentityDocumentUseCase.get(),
        validateDigestIdentityDocumentUseCase = validateDigestIdentityDocumentUseCase.get(),
        observeDigestStateUseCase = observeDigestStateUseCase.get(),
        setDigestStateUseCase = setDigestStateUseCase.get(),
        previewPictureConverter = previewPictureConverter.get()
    )

    companion object {

        // Arguments go to the constructor by position; every parameter has a distinct Provider
        // type, so swapping two of them fails to compile rather than mixing up dependencies.
        @JvmStatic
        @Suppress("FORBIDDEN_PUBLIC_EXPLICIT_API_IN_RELEASE")
        fun create(
            appContext: Provider<Context>,
            regulationBehavior: Provider<RegulationConfig>,
            analyticsManager: Provider<DocumentUploadAnalytics>,
            userManager: Provider<SessionManager>,
            uploadDocumentUseCase: Provider<UploadDocumentUseCase>,
            validateDigestDepositThresholdIdentityDocumentUseCase: Provider<DigestSubmitUseCase>,
            validateDigestIdentityDocumentUseCase: Provider<DigestSyncUseCase>,
            observeDigestStateUseCase: Provider<DigestFlowUseCase>,
            setDigestStateUseCase: Provider<DigestEventUseCase>,
            previewPictureConverter: Provider<PreviewPictureConverter>
        ) = PreviewPictureViewModelFactory(
            appContext,
            regulationBehavior,
            analyticsManager,
            userManager,
            uploadDocumentUseCase,
            validateDigestDepositThresholdIdentityDocumentUseCase,
            validateDigestIdentityDocumentUseCase,
            observeDigestStateUseCase,
            setDigestStateUseCase,
            previewPictureConverter
        )

        // Takes collaborators that are already resolved, so it can build a view model without any
        // Provider; the eleven arguments are passed by position, so their order must match the
        // PreviewPictureViewModel constructor's parameter list.
        @Suppress("FORBIDDEN_PUBLIC_EXPLICIT_API_IN_RELEASE")
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            regulationBehavior: RegulationConfig,
            analyticsManager: DocumentUploadAnalytics,
            userManager: SessionManager,
            uploadDocumentUseCase: UploadDocumentUseCase,
            validateDigestDepositThresholdIdentityDocumentUseCase: DigestSubmitUseCase,
            validateDigestIdentityDocumentUseCase: DigestSyncUseCase,
            observeDigestStateUseCase: DigestFlowUseCase,
            setDigestStateUseCase: DigestEventUseCase,
            previewPictureConverter: PreviewPictureConverter
        ) = PreviewPictureViewModel(
            appContext,
            savedStateHandle,
            regulationBehavior,
            analyticsManager,
            userManager,
            uploadDocumentUseCase,
            validateDigestDepositThresholdIdentityDocumentUseCase,
            validateDigestIdentityDocumentUseCase,
            observeDigestStateUseCase,
            setDigestStateUseCase,
            previewPictureConverter
        )
    }
}
