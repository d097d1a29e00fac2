package winnings

/**
 * Implemented by the Application, which hands out its app component as the winnings component.
 */
interface WinningsComponentProvider {
    fun winningsComponent(): WinningsComponent
}
