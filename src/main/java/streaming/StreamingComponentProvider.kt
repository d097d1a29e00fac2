package streaming

/**
 * Implemented by the Application, which hands out its app component as the streaming component.
 */
interface StreamingComponentProvider {
    fun streamingComponent(): StreamingComponent
}
