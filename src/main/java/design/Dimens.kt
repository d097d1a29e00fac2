package design

import reg.jaldavex.sport.R

/** The dimensions of the privacy center's views. */
object Dimens {
    val categoryPadding: Int get() = R.dimen.categoryPadding
}
