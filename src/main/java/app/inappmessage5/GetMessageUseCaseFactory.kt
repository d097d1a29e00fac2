/*
 * Dagger factory that resolves the manager provider on each get and wraps it in a new
 * GetMessageUseCase.
 */
package app.inappmessage5

import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

class GetMessageUseCaseFactory constructor(
    private val inAppCommunicationManager: Provider<InAppMessageManager>
) : Factory<GetMessageUseCase> {
    override fun get(): GetMessageUseCase {
        return createUseCase(inAppCommunicationManager.get())
    }

    companion object {
        /**
         * createProvider only stores the provider; resolution waits until get is called.
         */
        @JvmStatic
        fun createProvider(inAppCommunicationManager: Provider<InAppMessageManager>) =
            GetMessageUseCaseFactory(inAppCommunicationManager)

        /**
         * Direct construction; get delegates here.
         */
        fun createUseCase(inAppCommunicationManager: InAppMessageManager) =
            GetMessageUseCase(inAppCommunicationManager)
    }
}
