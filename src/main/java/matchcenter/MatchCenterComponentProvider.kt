package matchcenter

/**
 * Implemented by the Application, which hands out its app component as the match center component.
 */
interface MatchCenterComponentProvider {
    fun matchCenterComponent(): MatchCenterComponent
}
