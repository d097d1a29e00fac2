package app.regulation4

import build.constants.AppRegulation
import galsavex.ui.banner.Provider
import instance.InstanceProvider

class AppRegulationProvider(private val appRegulation: InstanceProvider<AppRegulation>) : Provider<AppRegulationConfig> {
    /**
     * Reads the current regulation and builds a new config on every call.
     */
    override fun get(): AppRegulationConfig = create(appRegulation.get())

    companion object Factory {
        @JvmStatic
        fun create(appRegulation: InstanceProvider<AppRegulation>) = AppRegulationProvider(appRegulation)
        // This overload skips the provider and builds the config directly.
        fun create(appRegulation: AppRegulation) = AppRegulationConfig(appRegulation)
    }
}
