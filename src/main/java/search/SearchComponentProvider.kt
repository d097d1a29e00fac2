package search

/**
 * Implemented by the Application, which hands out its app component as the search component.
 */
interface SearchComponentProvider {
    fun searchComponent(): SearchComponent
}
