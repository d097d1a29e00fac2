/*
 * Dagger factory that reads the AppRegulation provider on each get and wraps the value in a new
 * RegulationAllowsInAppMessages.
 */
package app.inappmessage5

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class RegulationAllowsInAppMessagesFactory constructor(
    private val appRegulation: Provider<AppRegulation>
) : Factory<RegulationAllowsInAppMessages> {
    override fun get(): RegulationAllowsInAppMessages {
        return createUseCase(appRegulation.get())
    }

    companion object {
        /**
         * JvmStatic lets Java call createProvider on the class; the provider is stored, not read.
         */
        @JvmStatic
        fun createProvider(
            appRegulation: Provider<AppRegulation>
        ): RegulationAllowsInAppMessagesFactory {
            return RegulationAllowsInAppMessagesFactory(appRegulation)
        }

        /**
         * Direct construction; get delegates here.
         */
        fun createUseCase(
            appRegulation: AppRegulation
        ): RegulationAllowsInAppMessages {
            return RegulationAllowsInAppMessages(appRegulation)
        }
    }
}
