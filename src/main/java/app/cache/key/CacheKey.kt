package app.cache.key

/**
 * A cache key; the qualifier only takes part in equality when both keys have a non-blank one
 */
internal class CacheKey(
    private val key: String,
    private val qualifier: String?,
) {
    override fun equals(other: Any?): Boolean {
        return if (other is CacheKey) {
            val keyEqualityOk =
                qualifier.isNullOrBlank() || other.qualifier.isNullOrBlank() || (qualifier == other.qualifier)
            keyEqualityOk && (key == other.key)
        } else {
            false
        }
    }

    /**
     * Only key is hashed: keys that compare equal despite differing or blank qualifiers must hash
     * alike.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }
}
