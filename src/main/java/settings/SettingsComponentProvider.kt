package settings

/**
 * Implemented by the Application, which hands out its app component as the settings component.
 */
interface SettingsComponentProvider {
    fun settingsComponent(): SettingsComponent
}
