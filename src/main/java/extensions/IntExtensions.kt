package extensions

/** True when the count is missing or 0. */
fun Int?.isNullOrZero(): Boolean = this == null || this == 0
