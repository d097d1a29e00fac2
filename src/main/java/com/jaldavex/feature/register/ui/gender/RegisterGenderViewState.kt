/*
 * Immutable UI state for the gender step: the defaults mean no selection, no images and every
 * badge hidden, and RegisterGenderViewModel changes it through copy.
 */
package com.jaldavex.feature.register.ui.gender

import betting2.ImageSource

data class RegisterGenderViewState(
    val isReentering: Boolean = false,
    val bonusImageState: ImageSource = ImageSource.NoImage,
    val bonusImageBackgroundState: ImageSource = ImageSource.NoImage,
    val isFemaleSelected: Boolean = false,
    val isMaleSelected: Boolean = false,
    val isBonusVisible: Boolean = false,
    val isAdultBadgeVisible: Boolean = false,
    val isEasyPeasyVisible: Boolean = false,
)
