/*
 * Dagger factory for AcknowledgeMessageActionUseCase: it holds providers for the manager and
 * analytics and resolves both on every get, building a new use case each time.
 */
package app.inappmessage5

import app.inappmessage.analytics2.InAppMessageAnalytics
import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

class AcknowledgeMessageActionUseCaseFactory constructor(
    private val inAppCommunicationManager: Provider<InAppMessageManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>
) : Factory<AcknowledgeMessageActionUseCase> {
    override fun get(): AcknowledgeMessageActionUseCase {
        return createUseCase(inAppCommunicationManager.get(), analyticsManager.get())
    }

    companion object {
        /**
         * JvmStatic exposes createProvider as a static method to Java callers, so no Companion
         * reference is needed.
         */
        @JvmStatic
        fun createProvider(
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<InAppMessageAnalytics>
        ) = AcknowledgeMessageActionUseCaseFactory(inAppCommunicationManager, analyticsManager)

        /**
         * Builds the use case from ready instances; get delegates here.
         */
        fun createUseCase(
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: InAppMessageAnalytics
        ) = AcknowledgeMessageActionUseCase(inAppCommunicationManager, analyticsManager)
    }
}
