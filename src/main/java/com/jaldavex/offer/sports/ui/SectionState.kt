/*
 * Describes the sections of the sports offer screen, each with a title text and an isNew flag.
 * Every property has a default, so any section can be built with no arguments. Sport and
 * TopAndMultiCompetition hold item rows starting from an empty persistent list, Turf holds a
 * button text, and EvleZa has only its title and flag.
 */
package com.jaldavex.offer.sports.ui

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.PersistentList
import betting2.NO_CTA
import betting2.TextResource
import resources.ConditionsRes

sealed interface SectionState {
    val titleViewState: TextResource
    val isNew: Boolean

    /**
     * Each default title wraps a ConditionsRes entry in SingularText, so the section type alone
     * picks its heading unless a caller overrides it.
     */
    data class Sport(
        override val titleViewState: TextResource = TextResource.SingularText(ConditionsRes.sportsTitle),
        val itemViewStates: PersistentList<OfferItemState> = persistentListOf(),
        override val isNew: Boolean = false,
    ) : SectionState

    data class TopAndMultiCompetition(
        override val titleViewState: TextResource = TextResource.SingularText(ConditionsRes.topAndMultiCompetitionTitle),
        val itemViewStates: PersistentList<OfferItemState> = persistentListOf(),
        override val isNew: Boolean = false,
    ) : SectionState

    /**
     * Turf carries a button text instead of an item list, defaulting to NO_CTA.
     */
    data class Turf(
        override val titleViewState: TextResource = TextResource.SingularText(ConditionsRes.turfTitle),
        val buttonViewState: TextResource = NO_CTA,
        override val isNew: Boolean = false,
    ) : SectionState

    /**
     * EvleZa is the only section whose isNew defaults to true; the other three default to false.
     */
    data class EvleZa(
        override val titleViewState: TextResource = TextResource.SingularText(ConditionsRes.evleZaTitle),
        override val isNew: Boolean = true,
    ) : SectionState
}
