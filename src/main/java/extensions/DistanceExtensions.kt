package extensions

/** True when this distance is strictly smaller than [other], i.e. this candidate is the closer one. */
fun Double.isCloserTo(other: Double): Boolean = this < other
