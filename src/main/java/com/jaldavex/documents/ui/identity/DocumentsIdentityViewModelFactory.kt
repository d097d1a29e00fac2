/*
 * Builds DocumentsIdentityViewModel instances from injected providers and a caller-supplied
 * SavedStateHandle. The instance create resolves every provider and passes the plain values,
 * together with the handle, to the companion overload that calls the constructor. The other
 * companion overload only assembles a factory from providers. The two companion overloads are told
 * apart by parameter count and types, six providers against seven plain values.
 */
package com.jaldavex.documents.ui.identity

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.documents.DocumentUploadAnalytics
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import javax.inject.Provider

/**
 * Holds an Provider wrapper for each dependency. get() is called only when a view model is created, not
 * when the factory is built.
 */
class DocumentsIdentityViewModelFactory constructor(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<DocumentUploadAnalytics>,
    private val identityOptionsProvider: Provider<DocumentUploadTypesBuilder>,
    private val documentsIdentityConverter: Provider<DocumentTypeTitleMapper>,
    private val setDigestStateUseCase: Provider<DigestEventUseCase>,
    private val cameraManager: Provider<PictureCaptureManager>,
) {

    /**
     * Each call runs get() on all six providers, so whether two view models share a dependency
     * depends on how its provider scopes instances.
     */
    fun create(savedStateHandle: SavedStateHandle): DocumentsIdentityViewModel {
        // Because the arguments are plain values plus the handle, this resolves to the
        // seven-parameter companion overload, not to itself.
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
         * JvmStatic exposes this as a static method to Java callers. It only wraps the given Provider
         * values and calls no get().
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<DocumentUploadAnalytics>,
            identityOptionsProvider: Provider<DocumentUploadTypesBuilder>,
            documentsIdentityConverter: Provider<DocumentTypeTitleMapper>,
            setDigestStateUseCase: Provider<DigestEventUseCase>,
            cameraManager: Provider<PictureCaptureManager>,
        ) = DocumentsIdentityViewModelFactory(
            appContext = appContext,
            analyticsManager = analyticsManager,
            identityOptionsProvider = identityOptionsProvider,
            documentsIdentityConverter = documentsIdentityConverter,
            setDigestStateUseCase = setDigestStateUseCase,
            cameraManager = cameraManager,
        )

        /**
         * Without JvmStatic this overload is reached from Java only through the Companion object,
         * unlike the provider overload above it.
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
