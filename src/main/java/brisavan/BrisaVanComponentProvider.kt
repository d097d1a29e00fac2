package brisavan

/**
 * Implemented by the Application, which hands out its app component as the brisa van component.
 */
interface BrisaVanComponentProvider {
    fun brisaVanComponent(): BrisaVanComponent
}
