package resources

import reg.jaldavex.sport.R

/** Plural resources of the multiplus boost summary (BoostSummaryViewModel). */
object BoostPlurals {
    val selections = R.plurals.selections
}
