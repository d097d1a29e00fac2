package extensions

/**
 * Toggles [item] in [list]: the entries matching [isSame] are removed when there are any,
 * otherwise [item] is appended.
 */
fun <T> addOrRemove(list: List<T>, item: T, isSame: (T) -> Boolean): List<T> =
    if (list.any(isSame)) list.filterNot(isSame) else list + item
