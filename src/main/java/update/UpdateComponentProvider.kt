package update

/**
 * Implemented by the Application, which hands out its app component as the update component.
 */
interface UpdateComponentProvider {
    fun updateComponent(): UpdateComponent
}
