package pelladex

/**
 * Implemented by the Application, which hands out its app component as the pella dex component.
 */
interface PellaDexComponentProvider {
    fun pellaDexComponent(): PellaDexComponent
}
