/*
 * Builds ProofOfAddressViewModel instances from four injected providers and a SavedStateHandle
 * passed in on each call. The instance method reads each provider, casts the value to the expected
 * type and hands everything to the static createViewModel. That method only calls the constructor,
 * in a fixed argument order. The static create just wraps the four providers in a new factory.
 */
package navigation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.registration.RegistrationAnalytics
import app.provider.DocumentTypeMapper
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.ProofOfAddressViewModel

/**
 * The providers are untyped. A provider that yields the wrong type fails only inside
 * createViewModel, with a ClassCastException.
 */
class RegisterProofOfAddressDocumentTypeViewModelFactory(
    private val appContext: javax.inject.Provider<*>,
    private val registerDocumentTypeMapper: javax.inject.Provider<*>,
    private val cameraManager: javax.inject.Provider<*>,
    private val registerAnalyticsManager: javax.inject.Provider<*>,
) {

    /**
     * Every call reads each provider again, so each view model gets whatever instances the
     * providers return at that moment. The SavedStateHandle always comes from the caller.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ProofOfAddressViewModel {
        return RegisterProofOfAddressDocumentTypeViewModelFactory.createViewModel(
            appContext = appContext.get() as Context,
            registerDocumentTypeMapper = registerDocumentTypeMapper.get() as DocumentTypeMapper,
            savedStateHandle = savedStateHandle,
            cameraManager = cameraManager.get() as PictureCaptureManager,
            registerAnalyticsManager = registerAnalyticsManager.get() as RegistrationAnalytics,
            )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<*>,
            registerDocumentTypeMapper: javax.inject.Provider<*>,
            cameraManager: javax.inject.Provider<*>,
            registerAnalyticsManager: javax.inject.Provider<*>,
        ): RegisterProofOfAddressDocumentTypeViewModelFactory {
            return RegisterProofOfAddressDocumentTypeViewModelFactory(
                appContext,
                registerDocumentTypeMapper,
                cameraManager,
                registerAnalyticsManager
            )
        }

        @JvmStatic
        fun createViewModel(
            appContext: Context,
            registerDocumentTypeMapper: DocumentTypeMapper,
            savedStateHandle: SavedStateHandle,
            cameraManager: PictureCaptureManager,
            registerAnalyticsManager: RegistrationAnalytics,
        ): ProofOfAddressViewModel {
            // The argument order must match the constructor: context, mapper, saved state, camera
            // manager, analytics.
            return ProofOfAddressViewModel(
                appContext,
                registerDocumentTypeMapper,
                savedStateHandle,
                cameraManager,
                registerAnalyticsManager
            )
        }
    }
}
