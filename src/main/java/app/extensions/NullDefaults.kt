package app.extensions

/** False when null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** Zero when null. */
fun Int?.nullToZero(): Int = this ?: 0

/** Zero when null. */
fun Long?.toLongOrZero(): Long = this ?: 0L

/** States that a branch deliberately does nothing. */
fun doNothing() = Unit

/** Whether the two values differ. */
fun Double.isDifferentFrom(other: Double): Boolean = compareTo(other) != 0
