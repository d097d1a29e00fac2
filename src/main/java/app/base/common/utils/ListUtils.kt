package app.base.common.utils

object ListUtils {
    /**
     * Merges a fresh page into a list: an old item that isSame matches in newList is replaced by the
     * new one in place, and new items that match no old item are appended in their order.
     */
    @JvmStatic
    fun <T> merge(oldList: List<T>, newList: List<T>, isSame: (T, T) -> Boolean): List<T> {
        val replaced = oldList.map { old -> newList.firstOrNull { isSame(old, it) } ?: old }
        val added = newList.filter { new -> oldList.none { isSame(it, new) } }
        return replaced + added
    }
}
