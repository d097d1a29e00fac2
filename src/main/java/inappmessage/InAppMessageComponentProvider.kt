package inappmessage

/**
 * Implemented by the Application, which hands out its app component as the in app message component.
 */
interface InAppMessageComponentProvider {
    fun inAppMessageComponent(): InAppMessageComponent
}
