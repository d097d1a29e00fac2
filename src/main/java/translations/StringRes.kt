package translations

import reg.jaldavex.sport.R

/** String resources of the GarriRio exclusion screen. */
object StringRes {
    val GarriRio_ActivateAccount = R.string.GarriRio_ActivateAccount
}
