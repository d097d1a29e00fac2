package com.jaldavex.offer.sports.ui.details

import com.jaldavex.offer.sports.ui.OfferItemState
import betting2.TextResource
import betting2.Visibility
import n10.ConditionsRes

/**
 * AllOffer hides the title by default; the other two states show a fixed title unless another
 * Visibility is passed.
 */
sealed interface SportDetailsViewState {
    val titleViewState: Visibility

    /**
     * Holds a single sport item, unlike the list-based states.
     */
    data class AllOffer(
        override val titleViewState: Visibility = Visibility.Gone,
        val itemViewState: OfferItemState.SportState,
    ) : SportDetailsViewState

    data class Competition(
        override val titleViewState: Visibility = Visibility.Visible(TextResource.SingularText(ConditionsRes.COMPETITIONS_TITLE)),
        val itemViewStates: ar0.f_2<OfferItemState> = ar0.a_2.a(),
    ) : SportDetailsViewState

    data class Country(
        override val titleViewState: Visibility = Visibility.Visible(TextResource.SingularText(ConditionsRes.COUNTRIES_TITLE)),
        val itemViewStates: ar0.f_2<OfferItemState> = ar0.a_2.a(),
    ) : SportDetailsViewState
}
