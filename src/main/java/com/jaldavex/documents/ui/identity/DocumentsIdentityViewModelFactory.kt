package com.jaldavex.documents.ui.identity

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.documents.DocumentUploadAnalytics
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import vq0.a_2

/**
 * Holds an a_2 wrapper for each dependency. get() is called only when a view model is created, not
 * when the factory is built.
 */
class DocumentsIdentityViewModelFactory constructor(
    private val appContext: a_2<Context>,
    private val analyticsManager: a_2<DocumentUploadAnalytics>,
    private val identityOptionsProvider: a_2<DocumentUploadTypesBuilder>,
    private val documentsIdentityConverter: a_2<DocumentTypeTitleMapper>,
    private val setDigestStateUseCase: a_2<DigestEventUseCase>,
    private val cameraManager: a_2<PictureCaptureManager>,
) {

    /**
     * The SavedStateHandle is given per call because it belongs to a single view model instance.
     * It must already contain "origin" from createArguments.
     */
    fun create(savedStateHandle: SavedStateHandle): DocumentsIdentityViewModel {
        return create(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager.get(),
            identityOptionsProvider = identityOptionsProvider.get(),
            documentsIdentityConverter = documentsIdentityConverter.get(),
            setDigestStateUseCase = setDigestStateUseCase.get(),
            cameraManager = cameraManager.get(),
        )
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers. It only wraps the given a_2
         * values and calls no get().
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            analyticsManager: a_2<DocumentUploadAnalytics>,
            identityOptionsProvider: a_2<DocumentUploadTypesBuilder>,
            documentsIdentityConverter: a_2<DocumentTypeTitleMapper>,
            setDigestStateUseCase: a_2<DigestEventUseCase>,
            cameraManager: a_2<PictureCaptureManager>,
        ) = DocumentsIdentityViewModelFactory(
            appContext = appContext,
            analyticsManager = analyticsManager,
            identityOptionsProvider = identityOptionsProvider,
            documentsIdentityConverter = documentsIdentityConverter,
            setDigestStateUseCase = setDigestStateUseCase,
            cameraManager = cameraManager,
        )

        /**
         * This overload takes already resolved instances and builds the view model directly. The
         * instance create above delegates here after calling get() on each wrapper.
         */
        fun create(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: DocumentUploadAnalytics,
            identityOptionsProvider: DocumentUploadTypesBuilder,
            documentsIdentityConverter: DocumentTypeTitleMapper,
            setDigestStateUseCase: DigestEventUseCase,
            cameraManager: PictureCaptureManager,
        ) = DocumentsIdentityViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            analyticsManager = analyticsManager,
            identityOptionsProvider = identityOptionsProvider,
            documentsIdentityConverter = documentsIdentityConverter,
            setDigestStateUseCase = setDigestStateUseCase,
            cameraManager = cameraManager,
        )
    }
}
