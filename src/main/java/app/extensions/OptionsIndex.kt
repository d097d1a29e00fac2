package app.extensions

/**
 * The index a picker opens on: the given option, or the first one when there is none.
 */
fun Int?.toOptionsIndex(): Int = this ?: 0
