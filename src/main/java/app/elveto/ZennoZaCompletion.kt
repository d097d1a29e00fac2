package app.elveto

/**
 * The pending reward animation of a Zennoza claim: the touch offset (x to y) the particles start
 * from.
 */
data class ZennoZaCompletion(val pair: Pair<Float, Float>)
