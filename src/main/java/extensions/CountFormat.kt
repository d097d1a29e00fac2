package extensions

/**
 * A badge count as shown to the user: counts above 99 read "99+".
 */
val Int.asCountString: String
    get() = if (this > 99) "99+" else toString()
