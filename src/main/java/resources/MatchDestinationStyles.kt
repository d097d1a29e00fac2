package resources

import reg.jaldavex.sport.R

/**
 * The promo code screen's header title.
 */
object MatchDestinationStyles {
    @JvmField val title = R.string.promoTitle
}
