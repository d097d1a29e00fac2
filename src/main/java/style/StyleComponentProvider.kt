package style

/**
 * Implemented by the Application, which hands out its app component as the style component.
 */
interface StyleComponentProvider {
    fun styleComponent(): StyleComponent
}
