package toolbar

/**
 * Implemented by the Application, which hands out its app component as the toolbar component.
 */
interface ToolbarComponentProvider {
    fun toolbarComponent(): ToolbarComponent
}
