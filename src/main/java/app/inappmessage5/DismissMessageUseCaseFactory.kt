/*
 * Dagger factory that resolves the manager provider on every get and wraps it in a new
 * DismissMessageUseCase.
 */
package app.inappmessage5

import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

class DismissMessageUseCaseFactory constructor(
    private val inAppCommunicationManager: Provider<InAppMessageManager>
) : Factory<DismissMessageUseCase> {
    override fun get(): DismissMessageUseCase {
        return createUseCase(inAppCommunicationManager.get())
    }

    companion object {
        /**
         * createProvider only wraps the provider; nothing is resolved until get is called.
         */
        @JvmStatic
        fun createProvider(inAppCommunicationManager: Provider<InAppMessageManager>) =
            DismissMessageUseCaseFactory(inAppCommunicationManager)

        fun createUseCase(inAppCommunicationManager: InAppMessageManager) =
            DismissMessageUseCase(inAppCommunicationManager)
    }
}
