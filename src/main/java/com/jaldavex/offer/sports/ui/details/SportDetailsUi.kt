/*
 * Models the sections of a sport details page: the sport's whole offer as a single item, or its
 * competitions or its countries listed under a title.
 */
package com.jaldavex.offer.sports.ui.details

import com.jaldavex.offer.sports.ui.OfferItemState
import betting2.TextResource
import betting2.Visibility
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import resources.ConditionsRes

sealed interface SportDetailsUi {
    /**
     * Each variant has its own default here: Gone for the whole offer, and a fixed resource title
     * for the competition and country lists.
     */
    val titleViewState: Visibility

    data class AllOffer(
        override val titleViewState: Visibility = Visibility.Gone,
        val itemViewState: OfferItemState.Sport,
    ) : SportDetailsUi

    /**
     * The list defaults to empty, so a section built before its items arrive still carries its
     * visible title.
     */
    data class Competition(
        override val titleViewState: Visibility = Visibility.Visible(TextResource.SingularText(ConditionsRes.COMPETITIONS_TITLE)),
        val itemViewStates: PersistentList<OfferItemState> = persistentListOf(),
    ) : SportDetailsUi

    data class Country(
        override val titleViewState: Visibility = Visibility.Visible(TextResource.SingularText(ConditionsRes.COUNTRIES_TITLE)),
        val itemViewStates: PersistentList<OfferItemState> = persistentListOf(),
    ) : SportDetailsUi
}
