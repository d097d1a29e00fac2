package extensions

/**
 * Does nothing: the branch of a when that has no effect.
 */
fun noOp() = Unit
