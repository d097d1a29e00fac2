/*
 * Holds seven Providers rather than instances and reads each one only inside create, so each view
 * model gets what the providers hand out at that call, together with the SavedStateHandle the
 * caller passes in. The companion's create only wraps the same seven providers into a factory, for
 * code that builds it through a static call.
 */
package app.register

import analytics.registration.RegistrationAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.provider.DocumentTypeMapper
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.documents.ui.identity.DocumentTypeTitleMapper
import com.jaldavex.documents.ui.identity.DocumentUploadTypesBuilder
import com.jaldavex.feature.register.domain.usecase.RegisterRepositoryUseCase
import com.jaldavex.feature.register.ui.proofofid.ProofOfIdViewModel
import javax.inject.Provider

/**
 * Builds the proof of ID step's view model for a saved state handle; every call makes a new one.
 */
class ProofOfIdDelegateFactory(
    private val appContext: Provider<Context>,
    private val identityOptionsProvider: Provider<DocumentUploadTypesBuilder>,
    private val registerDocumentTypeMapper: Provider<DocumentTypeMapper>,
    private val documentsIdentityConverter: Provider<DocumentTypeTitleMapper>,
    private val checkDocumentsUseCase: Provider<RegisterRepositoryUseCase>,
    private val cameraManager: Provider<PictureCaptureManager>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
) {
    /**
     * Arguments reach ProofOfIdViewModel by position, and the saved state handle sits sixth,
     * between the use case and the camera manager. A new dependency must keep this list and the
     * constructor's order in step.
     */
    fun create(savedStateHandle: SavedStateHandle): ProofOfIdViewModel = ProofOfIdViewModel(
        appContext.get(),
        identityOptionsProvider.get(),
        registerDocumentTypeMapper.get(),
        documentsIdentityConverter.get(),
        checkDocumentsUseCase.get(),
        savedStateHandle,
        cameraManager.get(),
        registerAnalyticsManager.get(),
    )

    companion object {
        // With @JvmStatic, Java calls ProofOfIdDelegateFactory.create(...) directly instead of
        // going through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            identityOptionsProvider: Provider<DocumentUploadTypesBuilder>,
            registerDocumentTypeMapper: Provider<DocumentTypeMapper>,
            documentsIdentityConverter: Provider<DocumentTypeTitleMapper>,
            checkDocumentsUseCase: Provider<RegisterRepositoryUseCase>,
            cameraManager: Provider<PictureCaptureManager>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
        ): ProofOfIdDelegateFactory = ProofOfIdDelegateFactory(
            appContext,
            identityOptionsProvider,
            registerDocumentTypeMapper,
            documentsIdentityConverter,
            checkDocumentsUseCase,
            cameraManager,
            registerAnalyticsManager,
        )
    }
}
