package app.match2

/**
 * Where the bet slip's coin animation lands, in pixels on screen.
 */
data class CoinLocation(val x: Int, val y: Int)
