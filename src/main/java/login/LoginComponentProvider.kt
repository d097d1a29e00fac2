package login

/**
 * Implemented by the Application, which hands out its app component as the login component.
 */
interface LoginComponentProvider {
    fun loginComponent(): LoginComponent
}
