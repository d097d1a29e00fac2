package poker

/**
 * Implemented by the Application, which hands out its app component as the poker component.
 */
interface PokerComponentProvider {
    fun pokerComponent(): PokerComponent
}
