package design

import reg.jaldavex.sport.R

/** The colours of the privacy center's views. */
object ColorResIds {
    val categoryBackground: Int get() = R.color.categoryBackground
}
