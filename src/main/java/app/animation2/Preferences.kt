/*
 * Sealed key-value store whose equality and hash come from its map; getEmpty returns one shared,
 * empty MapPreferences instance.
 */
package app.animation2

sealed class Preferences {

    open class Key
    protected abstract fun asMap(): Map<Key, Any>

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key): T? = asMap()[key] as T?

    override fun equals(other: Any?): Boolean =
        this === other || (other is Preferences && asMap() == other.asMap())

    override fun hashCode(): Int = asMap().hashCode()

    abstract fun copyInto(destination: MutableMap<Key, Any>)

    companion object {
        private val EMPTY: Preferences = MapPreferences()

        fun getEmpty(): Preferences = EMPTY
    }
}
