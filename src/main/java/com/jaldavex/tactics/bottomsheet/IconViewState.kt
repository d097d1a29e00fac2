package com.jaldavex.tactics.bottomsheet

import androidx.compose.runtime.Composable

/**
 * Defines the visual state of the bottom sheet's icon.
 */
sealed interface IconViewState {
    /**
     * Displays a custom icon composable in the bottom sheet.
     *
     * Use this state when you need to display static icons such as checkmarks,
     * warnings, or any other simple graphical representation that doesn't require animation.
     *
     * @property icon The composable function that renders the icon in the pre-determined bottom space.
     */
    data class CustomIcon(val icon: @Composable () -> Unit) : IconViewState

    /**
     * Displays an animated status icon that changes based on the bottom sheet state.
     *
     * This state is designed for icons that should animate between different states
     * with smooth transitions.
     *
     * @property status The current status of the bottom sheet that determines which
     *                      icon to display. The transition between states will be animated.
     *
     * @see BottomSheetState for available status options
     */
    data class AnimatedStatus(val status: BottomSheetState) : IconViewState

    /**
     * Indicates that no icon should be displayed in the bottom sheet.
     *
     * Use this state when you want to show text-only content without any icon element.
     */
    data object NoIcon : IconViewState
}
