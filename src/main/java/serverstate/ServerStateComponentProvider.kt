package serverstate

/**
 * Implemented by the Application, which hands out its app component as the server state component.
 */
interface ServerStateComponentProvider {
    fun serverStateComponent(): ServerStateComponent
}
