package com.jaldavex.tactics.bottomsheet

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Represents the different view states for a bottom sheet component.
 *
 * This sealed interface defines the possible states of a bottom sheet, allowing for
 * type-safe state management and ensuring all possible states are handled when used in when-expressions.
 *
 * @see Custom
 * @see Empty
 */
sealed interface BottomSheetViewState {
    /**
     * Represents a standard bottom sheet view state with predetermined content structure.
     *
     * This state defines all components of a bottom sheet including icons, text, and buttons.
     * It can be used to create consistent bottom sheets throughout the app.
     *
     * @property iconViewState The state of the bottom sheet's icon.
     * @property title The title of the bottom sheet.
     * @property subtitle Optional string for a subtitle of bottom sheet.
     * @property label The label of the bottom sheet. Optional.
     * @property content Optional composable content shown in the bottom sheet.
     * @property buttonPrimary The configuration for the primary button in the bottom sheet. Optional.
     * @property buttonPrimaryOnClick The function to call when the primary button is pressed. Optional.
     * @property buttonSecondary The configuration for the secondary button in the bottom sheet. Optional.
     * @property buttonSecondaryOnClick The function to call when the secondary button is pressed. Optional.
     */
    @ConsistentCopyVisibility
    data class Custom internal constructor(
        val iconViewState: IconViewState = IconViewState.NoIcon,
        val title: String,
        val label: String? = null,
        val subtitle: String? = null,
        val content: (@Composable () -> Unit)? = null,
        val buttonPrimary: ButtonViewState? = null,
        val buttonPrimaryOnClick: (() -> Unit)? = null,
        val buttonSecondary: ButtonViewState? = null,
        val buttonSecondaryOnClick: (() -> Unit)? = null
    ): BottomSheetViewState

    /**
     * Represents an empty bottom sheet with fully customizable content.
     *
     * Use this state when you need complete control over the bottom sheet's content
     * without predetermined structure or components.
     *
     * @property content The composable function to render within the bottom sheet.
     *           This provides complete flexibility for bottom sheet layout and components.
     */
    data class Empty(
        val content: @Composable () -> Unit
    ): BottomSheetViewState
}
