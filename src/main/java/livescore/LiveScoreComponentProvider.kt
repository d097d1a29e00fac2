package livescore

/**
 * Implemented by the Application, which hands out its app component as the live score component.
 */
interface LiveScoreComponentProvider {
    fun liveScoreComponent(): LiveScoreComponent
}
