package history

/**
 * Implemented by the Application, which hands out its app component as the history component.
 */
interface HistoryComponentProvider {
    fun historyComponent(): HistoryComponent
}
