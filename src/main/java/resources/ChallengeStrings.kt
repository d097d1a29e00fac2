package resources

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The challenge progression bar's pending label ("Ongoing"). */
@get:StringRes
val ChallengeStrings: Int
    get() = R.string.ongoing
