package profile

/**
 * Implemented by the Application, which hands out its app component as the profile component.
 */
interface ProfileComponentProvider {
    fun profileComponent(): ProfileComponent
}
