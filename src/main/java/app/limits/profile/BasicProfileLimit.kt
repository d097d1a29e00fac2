/*
 * Models the three choosable gambling-limit profiles (beginner, amateur, expert) for a Compose UI.
 * Each variant fixes its icon and label resources, and the shared getters pick background, title
 * and icon colours from the current MaterialTheme based on isSelected. The factory builds all
 * three in one list, marking one as selected by matching the type of the profile passed in.
 */
package app.limits.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.limits.GamblingLimitLevel
import app.resources.IconResIds
import app.resources.IconResources
import app.text.style.ColorTokens

interface BasicProfileLimit {

    val limitProfile: GamblingLimitLevel
    val isSelected: Boolean

    @get:DrawableRes
    val iconRes: Int

    @get:StringRes
    val labelRes: Int

    val backgroundColor: Color
        @Composable get() = if (isSelected) {
            ColorTokens.selectedProfileBackground(MaterialTheme.colors)
        } else {
            ColorTokens.profileBackground(MaterialTheme.colors)
        }

    val titleColor: Color
        @Composable get() = if (isSelected) {
            ColorTokens.selectedProfileTitle(MaterialTheme.colors)
        } else {
            ColorTokens.profileTitle(MaterialTheme.colors)
        }

    val iconColor: Color
        @Composable get() = if (isSelected) {
            ColorTokens.selectedProfileIcon(MaterialTheme.colors)
        } else {
            ColorTokens.profileIcon(MaterialTheme.colors)
        }

    object BasicProfileLimitFactory {
        /**
         * Selection goes by type, not equality: passing AmateurBasicProfileLimit(isSelected =
         * false) still yields a selected second entry, while null leaves all three unselected; the
         * order is always beginner, amateur, expert.
         */
        fun buildAll(profileSelected: BasicProfileLimit? = null) = listOf(
            BeginnerBasicProfileLimit(isSelected = profileSelected is BeginnerBasicProfileLimit),
            AmateurBasicProfileLimit(isSelected = profileSelected is AmateurBasicProfileLimit),
            ExpertBasicProfileLimit(isSelected = profileSelected is ExpertBasicProfileLimit),
        )
    }

    data class BeginnerBasicProfileLimit(
        override val limitProfile: GamblingLimitLevel = GamblingLimitLevel.BEGINNER,
        override val isSelected: Boolean = false,
    ) : BasicProfileLimit {
        /**
         * iconRes and labelRes sit in the body, not the constructor, so data-class equals, copy
         * and toString ignore them.
         */
        override val iconRes: Int = IconResIds.beginnerIcon
        override val labelRes: Int = IconResources.beginnerLabel
    }

    data class AmateurBasicProfileLimit(
        override val limitProfile: GamblingLimitLevel = GamblingLimitLevel.AMATEUR,
        override val isSelected: Boolean = false,
    ) : BasicProfileLimit {
        override val iconRes: Int = IconResIds.amateurIcon

        override val labelRes: Int = IconResources.amateurLabel
    }

    data class ExpertBasicProfileLimit(
        override val limitProfile: GamblingLimitLevel = GamblingLimitLevel.EXPERT,
        override val isSelected: Boolean = false,
    ) : BasicProfileLimit {
        override val iconRes: Int = IconResIds.expertIcon
        override val labelRes: Int = IconResources.expertLabel
    }
}
