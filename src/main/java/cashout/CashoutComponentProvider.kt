package cashout

/**
 * Implemented by the Application, which hands out its app component as the cashout component.
 */
interface CashoutComponentProvider {
    fun cashoutComponent(): CashoutComponent
}
