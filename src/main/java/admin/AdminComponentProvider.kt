package admin

/**
 * Implemented by the Application, which hands out its app component as the admin component.
 */
interface AdminComponentProvider {
    fun adminComponent(): AdminComponent
}
