package galranor

/**
 * Implemented by the Application, which hands out its app component as the galra nor component.
 */
interface GalraNorComponentProvider {
    fun galraNorComponent(): GalraNorComponent
}
