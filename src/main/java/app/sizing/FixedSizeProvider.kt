/*
 * Yields the constructor's size on every load. Providers holding equal sizes are equal and hash
 * alike.
 */
package app.sizing

/**
 * Renvoie une taille fixe.
 */
class FixedSizeProvider(private val size: Size) : SizeProvider {
    override suspend fun loadSize() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeProvider && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
