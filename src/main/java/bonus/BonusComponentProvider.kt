package bonus

/**
 * Implemented by the Application, which hands out its app component as the bonus component.
 */
interface BonusComponentProvider {
    fun bonusComponent(): BonusComponent
}
