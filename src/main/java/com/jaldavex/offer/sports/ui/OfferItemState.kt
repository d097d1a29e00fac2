/*
 * Models the rows of a sports offer list as a closed set of immutable states, each exposing a
 * display name and a first icon. Country holds child rows and an expansion flag, so rows can form
 * a tree under a country. Event rows add a second icon and countdown visibility, and each event
 * variant carries a numeric id where Sport uses a string one.
 */
package com.jaldavex.offer.sports.ui

import kotlinx.collections.immutable.PersistentList
import betting2.ImageSource
import betting2.TextResource
import betting2.Visibility

sealed interface OfferItemState {
    val name: TextResource
    val firstIconImageState: ImageSource

    data class Sport(
        val id: String,
        override val name: TextResource,
        override val firstIconImageState: ImageSource.ResourceImage,
    ) : OfferItemState

    sealed interface EventItemState : OfferItemState {
        val secondIconImageState: ImageSource
        val countdown: Visibility

        data class Single(
            val id: Long,
            override val name: TextResource,
            override val firstIconImageState: ImageSource,
        ) : EventItemState {
            /**
             * Declared in the body rather than the constructor, so these fixed values stay out of
             * the generated equals, hashCode and copy.
             */
            override val secondIconImageState: ImageSource = ImageSource.NoImage
            override val countdown: Visibility = Visibility.Gone
        }

        /**
         * Multi narrows the first icon to a resource image, while Single and Top accept any
         * ImageSource.
         */
        data class Multi(
            val id: Long,
            override val name: TextResource,
            override val firstIconImageState: ImageSource.ResourceImage,
            override val secondIconImageState: ImageSource,
            override val countdown: Visibility,
        ) : EventItemState

        data class Top(
            val id: Long,
            override val name: TextResource,
            override val firstIconImageState: ImageSource,
            override val secondIconImageState: ImageSource,
            override val countdown: Visibility,
        ) : EventItemState
    }

    /**
     * Children are typed as OfferItemState, so any row kind, another Country included, can nest
     * here.
     */
    data class Country(
        val code: String,
        override val name: TextResource,
        override val firstIconImageState: ImageSource.ResourceImage,
        val isExpanded: Boolean,
        val competitionItemViewState: PersistentList<OfferItemState>,
    ) : OfferItemState
}
