/*
 * Holds the logo header's view state: a left button slot and a right button slot, both built from
 * a LogoHeaderConfiguration kept in a StateFlow. Every configuration emission is collected in the
 * view model scope and rebuilds both slots. setEnabled and setBannerVisible each patch one slot at
 * once and also record a flag that later rebuilds read. The Hilt assisted factory supplies the
 * configuration when the view model is created.
 */
package com.jaldavex.toolbar

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LogoHeaderViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    @Assisted configuration: LogoHeaderConfiguration
) : LifecycleBoundViewModel<ContentHeaderViewState, Unit>(appContext, ContentHeaderViewState()) {

    /**
     * Read by mapBannerState, so a right button built after setEnabled(false) also starts
     * disabled.
     */
    private var enabled = true
    private var bannerVisible = true
    /**
     * StateFlow skips values equal to the current one, so an updateConfiguration that yields an
     * equal configuration triggers no rebuild.
     */
    private val state = MutableStateFlow(configuration)
    /**
     * Chosen once from the constructor's configuration, so a later change of type through
     * updateConfiguration does not change this style.
     */
    private val buttonStyle: IconButtonType =
        when (configuration.type) {
            ToolbarBackgroundStyle.Default -> IconButtonType.GHOST_SECONDARY
            ToolbarBackgroundStyle.Solid, ToolbarBackgroundStyle.Transparent ->
                IconButtonType.GHOST_SECONDARY_ALT
        }

    init {
        viewModelScope.launch {
            // Each configuration emission, including the initial one, rebuilds both slots from
            // scratch. The enabled flag from setEnabled and a hidden left button from
            // setBannerVisible(false) are reapplied here.
            state.collectLatest { configuration ->
                updateState {
                    it.copy(
                        backgroundType = configuration.type,
                        leftButtonViewState =
                            if (bannerVisible) buttonStateOf(configuration) else ButtonContent.Empty,
                        rightButtonViewState = mapBannerState(configuration)
                    )
                }
            }
        }
    }

    /**
     * Only the right slot is touched here; the left button never receives the enabled flag.
     */
    fun setEnabled(value: Boolean) {
        enabled = value
        updateState {
            it.copy(
                rightButtonViewState =
                    when (val state = it.rightButtonViewState) {
                        is ButtonSlot.ButtonIconSlot ->
                            ButtonSlot.ButtonIconSlot(
                                state.value.copy(enabled = value)
                            )
                        is ButtonSlot.ButtonTextSlot ->
                            ButtonSlot.ButtonTextSlot(
                                state.value.copy(enabled = value)
                            )
                        ButtonSlot.None -> ButtonSlot.None
                    }
            )
        }
    }

    /**
     * Icon buttons take the background-dependent style at medium size, while text buttons always
     * use GHOST_ALT at medium size.
     */
    private fun mapBannerState(configuration: LogoHeaderConfiguration): ButtonSlot {
        val rightButton = configuration.rightButton
        return when (rightButton) {
            is LogoRightButton.SizedIcon ->
                ButtonSlot.ButtonIconSlot(
                    IconButtonViewState(
                        IconButtonSpecs(rightButton.decoration, buttonStyle, IconButtonSize.MEDIUM)
                    ).copy(enabled = enabled)
                )
            is LogoRightButton.TextButton ->
                ButtonSlot.ButtonTextSlot(
                    ButtonViewState(
                        rightButton.text,
                        ButtonSpecs(ButtonType.GHOST_ALT, ButtonSize.MEDIUM)
                    ).copy(enabled = enabled)
                )
            is LogoRightButton.None -> ButtonSlot.None
        }
    }

    /**
     * The flag is written inside the updateState lambda, and the left button is rebuilt from the
     * latest configuration, so the next emission keeps the same visibility.
     */
    fun setBannerVisible(visible: Boolean) =
        updateState {
            bannerVisible = visible
            it.copy(
                leftButtonViewState =
                    when (visible) {
                        true -> buttonStateOf(state.value)
                        false -> ButtonContent.Empty
                    }
            )
        }

    fun updateConfiguration(configuration: (LogoHeaderConfiguration) -> LogoHeaderConfiguration) {
        // update applies the transform atomically and may call it more than once under contention,
        // so the transform should have no side effects; the new value then reaches the collector
        // in init.
        state.update { configuration(it) }
    }

    /**
     * No enabled flag is applied here, so left buttons keep whatever IconButtonViewState sets by
     * default.
     */
    private fun buttonStateOf(configuration: LogoHeaderConfiguration): ButtonContent {
        val leftButton = configuration.leftButton
        return when (leftButton) {
            is ToolbarIcon.SizedIcon ->
                ButtonContent.ButtonContentWrapper(
                    IconButtonViewState(
                        IconButtonSpecs(leftButton.decoration, buttonStyle, leftButton.size)
                    )
                )
            ToolbarIcon.None -> ButtonContent.Empty
        }
    }

    /**
     * Lets Hilt inject the application context while the caller passes in the configuration.
     */
    @AssistedFactory
    interface LogoHeaderViewModelFactory {
        fun create(configuration: LogoHeaderConfiguration): LogoHeaderViewModel
    }
}

/** The logo header's view model under the name many screens use. */
typealias ToolbarViewModel = LogoHeaderViewModel
