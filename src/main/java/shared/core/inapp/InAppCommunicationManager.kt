package shared.core.inapp

/** The legacy sport screens' in-app messages: the one on screen is dismissed when the bet recap closes. */
interface InAppCommunicationManager {
    fun dismiss()
}
