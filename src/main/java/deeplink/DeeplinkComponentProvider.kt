package deeplink

/**
 * Implemented by the Application, which hands out its app component as the deeplink component.
 */
interface DeeplinkComponentProvider {
    fun deeplinkComponent(): DeeplinkComponent
}
