package regulation3

import build.constants.AppRegulation

class RegulationProvider(
    private val appRegulation: providers.Provider<AppRegulation>
) : injection.Provider<RegulationOption> {

    /**
     * Reads the regulation on each call, so every get builds a new option.
     */
    override fun get(): RegulationOption = createOption(appRegulation.get())

    companion object {
        @JvmStatic
        fun create(appRegulation: providers.Provider<AppRegulation>) = RegulationProvider(appRegulation)

        fun createOption(appRegulation: AppRegulation) = RegulationOption(appRegulation)
    }
}
