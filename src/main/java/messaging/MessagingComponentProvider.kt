package messaging

/**
 * Implemented by the Application, which hands out its app component as the messaging component.
 */
interface MessagingComponentProvider {
    fun messagingComponent(): MessagingComponent
}
