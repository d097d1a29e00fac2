/*
 * Dagger factory for GetAndAcknowledgeMessageDisplayUseCase, composing it from providers of the
 * lookup use case and the display-acknowledging use case.
 */
package app.inappmessage5

import dagger.internal.Factory
import javax.inject.Provider

class GetAndAcknowledgeMessageDisplayUseCaseFactory constructor(
    private val getMessageUseCase: Provider<GetMessageUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>
) : Factory<GetAndAcknowledgeMessageDisplayUseCase> {
    /**
     * Both providers are resolved on each call, so each get builds a new composite from whatever
     * instances they return.
     */
    override fun get(): GetAndAcknowledgeMessageDisplayUseCase {
        return createUseCase(getMessageUseCase.get(), acknowledgeMessageDisplayUseCase.get())
    }

    companion object {
        /**
         * JvmStatic lets Java call createProvider on the class directly.
         */
        @JvmStatic
        fun createProvider(
            getMessageUseCase: Provider<GetMessageUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>
        ) = GetAndAcknowledgeMessageDisplayUseCaseFactory(
            getMessageUseCase,
            acknowledgeMessageDisplayUseCase
        )

        /**
         * Direct construction from ready instances; get delegates here.
         */
        fun createUseCase(
            getMessageUseCase: GetMessageUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase
        ) =
            GetAndAcknowledgeMessageDisplayUseCase(getMessageUseCase, acknowledgeMessageDisplayUseCase)
    }
}
