package competitions

/**
 * Implemented by the Application, which hands out its app component as the competitions component.
 */
interface CompetitionsComponentProvider {
    fun competitionsComponent(): CompetitionsComponent
}
