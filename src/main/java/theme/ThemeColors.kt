package theme

import reg.jaldavex.sport.R

/** Colour resources of the text colour tags (red, green, black). */
object ThemeColors {
    @JvmField val red: Int = R.color.red
    @JvmField val green: Int = R.color.green
    @JvmField val black: Int = R.color.black
    @JvmField val RED: Int = red
    @JvmField val GREEN: Int = green
    @JvmField val BLACK: Int = black
}
