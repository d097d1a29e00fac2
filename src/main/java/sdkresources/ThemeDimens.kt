package sdkresources

import reg.jaldavex.sport.R

/** Theme dimensions of the sdk's custom layouts. */
object ThemeDimens {
    val curveHeight: Int get() = R.dimen.curveHeight
}
