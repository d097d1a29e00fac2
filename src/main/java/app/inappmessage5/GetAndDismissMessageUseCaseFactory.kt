/*
 * Dagger factory for GetAndDismissMessageUseCase, holding providers for the lookup use case, the
 * message manager and analytics, and resolving all three on every get.
 */
package app.inappmessage5

import app.inappmessage.analytics2.InAppMessageAnalytics
import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

class GetAndDismissMessageUseCaseFactory constructor(
    private val getMessageUseCase: Provider<GetMessageUseCase>,
    private val inAppCommunicationManager: Provider<InAppMessageManager>,
    private val analyticsManager: Provider<InAppMessageAnalytics>
) : Factory<GetAndDismissMessageUseCase> {
    /**
     * Each call builds a new use case; providers are read in constructor-argument order.
     */
    override fun get(): GetAndDismissMessageUseCase {
        return createUseCase(
            getMessageUseCase.get(),
            inAppCommunicationManager.get(),
            analyticsManager.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes createProvider as a static method to Java; it only stores the
         * providers without resolving them.
         */
        @JvmStatic
        fun createProvider(
            getMessageUseCase: Provider<GetMessageUseCase>,
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<InAppMessageAnalytics>
        ) = GetAndDismissMessageUseCaseFactory(
            getMessageUseCase,
            inAppCommunicationManager,
            analyticsManager
        )

        /**
         * Builds from ready instances, the path get delegates to.
         */
        fun createUseCase(
            getMessageUseCase: GetMessageUseCase,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: InAppMessageAnalytics
        ) = GetAndDismissMessageUseCase(
            getMessageUseCase,
            inAppCommunicationManager,
            analyticsManager
        )
    }
}
