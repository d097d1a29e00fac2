package missions

/**
 * Implemented by the Application, which hands out its app component as the missions component.
 */
interface MissionsComponentProvider {
    fun missionsComponent(): MissionsComponent
}
