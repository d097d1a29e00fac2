package splash

/**
 * Implemented by the Application, which hands out its app component as the splash component.
 */
interface SplashComponentProvider {
    fun splashComponent(): SplashComponent
}
