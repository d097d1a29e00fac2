package app.shared.sdk.extensions

/**
 * The badge text for a count: counts above 99 show as "99+", like the header badges.
 */
fun Int.toCountText(): String = if (this > 99) "99+" else toString()
