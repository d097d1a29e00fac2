/*
 * Dagger factory for RegulationOption. Each get reads the current AppRegulation from its provider
 * and passes it to createOption, which builds the option from that regulation.
 */
package regulation3

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class RegulationOptionProvider(
    private val appRegulation: Provider<AppRegulation>
) : Factory<RegulationOption> {

    override fun get(): RegulationOption = createOption(appRegulation.get())

    companion object {
        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>) = RegulationOptionProvider(appRegulation)

        fun createOption(appRegulation: AppRegulation) = RegulationOption(appRegulation)
    }
}
