package f6

import reg.jaldavex.sport.R

/** String resources of the town field check (app.location.TownLabelValidator). */
object StringRes {
    val invalidTownError = R.string.invalidTownError
}
