package v5

import reg.jaldavex.sport.R

/** String resources of the exclusion end-of-flow screen. */
object StringRes {
    val close = R.string.close
    val discoverGarriRio = R.string.discoverGarriRio
}
