package challenges

/**
 * Implemented by the Application, which hands out its app component as the challenges component.
 */
interface ChallengesComponentProvider {
    fun challengesComponent(): ChallengesComponent
}
