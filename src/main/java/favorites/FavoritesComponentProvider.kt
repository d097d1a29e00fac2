package favorites

/**
 * Implemented by the Application, which hands out its app component as the favorites component.
 */
interface FavoritesComponentProvider {
    fun favoritesComponent(): FavoritesComponent
}
