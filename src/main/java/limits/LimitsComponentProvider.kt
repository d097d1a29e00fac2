package limits

/**
 * Implemented by the Application, which hands out its app component as the limits component.
 */
interface LimitsComponentProvider {
    fun limitsComponent(): LimitsComponent
}
