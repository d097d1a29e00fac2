package chat

/**
 * Implemented by the Application, which hands out its app component as the chat component.
 */
interface ChatComponentProvider {
    fun chatComponent(): ChatComponent
}
