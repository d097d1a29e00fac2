package gamification

/**
 * Implemented by the Application, which hands out its app component as the gamification component.
 */
interface GamificationComponentProvider {
    fun gamificationComponent(): GamificationComponent
}
