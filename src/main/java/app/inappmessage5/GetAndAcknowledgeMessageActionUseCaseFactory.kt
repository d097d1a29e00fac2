/*
 * Dagger factory for GetAndAcknowledgeMessageActionUseCase, composing it from providers of the
 * lookup use case and the action-acknowledging use case.
 */
package app.inappmessage5

import dagger.internal.Factory
import javax.inject.Provider

class GetAndAcknowledgeMessageActionUseCaseFactory constructor(
    private val getMessageUseCase: Provider<GetMessageUseCase>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>
) : Factory<GetAndAcknowledgeMessageActionUseCase> {
    /**
     * Both providers are resolved on each call, so each get builds a new composite from whatever
     * instances they supply.
     */
    override fun get(): GetAndAcknowledgeMessageActionUseCase {
        return createUseCase(getMessageUseCase.get(), acknowledgeMessageActionUseCase.get())
    }

    companion object {
        /**
         * JvmStatic lets Java call createProvider on the class.
         */
        @JvmStatic
        fun createProvider(
            getMessageUseCase: Provider<GetMessageUseCase>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>
        ) = GetAndAcknowledgeMessageActionUseCaseFactory(
            getMessageUseCase,
            acknowledgeMessageActionUseCase
        )

        /**
         * Direct construction from ready instances; get delegates here.
         */
        fun createUseCase(
            getMessageUseCase: GetMessageUseCase,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase
        ) =
            GetAndAcknowledgeMessageActionUseCase(getMessageUseCase, acknowledgeMessageActionUseCase)
    }
}
