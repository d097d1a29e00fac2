/*
 * Renders a stake text field in a Box, wrapped so the platform soft keyboard is never started and
 * with HiddenTextToolbar provided as the text toolbar. An end decoration, either a currency label
 * or an icon, is drawn over the right edge. Value, specs and validation messages come from
 * StakeFieldViewState, and every edit and focus change is reported back through the two callbacks,
 * so the caller owns all field state. Focus can be requested from outside through the requestFocus
 * flag.
 */
package com.jaldavex.feature.galsavex.ui.inputfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.testId
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldType
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.tactics.inputfields.InputField
import designsystem.IconSize
import app.text.style.Spacing
import designsystem.Typography
import icons.IconResources
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.res.painterResource
import compose.text.stringResourceWithPreview

@Composable
fun GalsaVexInputField(
    viewState: StakeFieldViewState,
    requestFocus: Boolean,
    onValueChanged: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps one FocusRequester across recompositions, so the focusRequester modifier and
    // the LaunchedEffect below always refer to the same instance.
    val focusRequester = remember { FocusRequester() }

    Box(modifier = modifier) {
        // The flag is passed as a constant true here, so this field never opens the soft keyboard.
        DisableSoftKeyboard(disable = true) {
            // The toolbar override is scoped to InputField only. The end decoration sits outside
            // this provider.
            CompositionLocalProvider(LocalTextToolbar provides HiddenTextToolbar) {
                val placeholder = stringResourceWithPreview(GalsaVexStrings.stakeLabel, "Mise")
                // The focus state is reduced to a Boolean before reaching onFocusChanged.
                val focusModifier = Modifier
                    .align(Alignment.CenterStart)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState -> onFocusChanged(focusState.isFocused) }
                    .testId("GalsaVexStakeField")

                InputField(
                    viewState.specs,
                    viewState.textFieldValue,
                    onValueChanged,
                    focusModifier,
                    placeholder,
                    viewState.validationMessages
                )
            }
            // Binding endDecoration to a val lets each branch smart-cast it to read its subtype's
            // fields.
            when (val endDecoration = viewState.endDecoration) {
                is StakeFieldType.Currency -> {
                    Text(
                        text = endDecoration.value,
                        color = endDecoration.state.tint,
                        textAlign = TextAlign.End,
                        style = Typography.bodyStyle(),
                        modifier = Modifier
                            .conditional(viewState.validationMessages.isEmpty()) {
                                // The two conditions are complementary, so exactly one alignment
                                // applies. With no validation messages the text is centered
                                // vertically; otherwise it is pinned to the top end and pushed
                                // down by Spacing.Small.
                                align(Alignment.CenterEnd)
                            }
                            .conditional(viewState.validationMessages.isNotEmpty()) {
                                align(Alignment.TopEnd).padding(top = Spacing.Small.size)
                            }
                            .padding(end = Spacing.Small.size)
                            .conditional(endDecoration.disabled) {
                                // A disabled decoration is drawn at 40% opacity rather than
                                // hidden.
                                alpha(0.4f)
                            }
                    )
                }

                is StakeFieldType.Dradalor -> {
                    // A null contentDescription marks the icon as decorative for accessibility
                    // services. Its alignment and dimming follow the same rules as the currency
                    // text.
                    Image(
                        painter = painterResource(IconResources.dradalor),
                        alignment = Alignment.TopEnd,
                        contentDescription = null,
                        modifier = Modifier
                            .conditional(viewState.validationMessages.isEmpty()) {
                                align(Alignment.CenterEnd)
                            }
                            .conditional(viewState.validationMessages.isNotEmpty()) {
                                align(Alignment.TopEnd).padding(top = Spacing.Small.size)
                            }
                            .padding(end = Spacing.Small.size)
                            .size(IconSize.Medium.size)
                            .conditional(endDecoration.disabled) {
                                alpha(0.4f)
                            }
                    )
                }
            }
        }
    }

    // Keyed on requestFocus, so the effect reruns only when the flag changes. A change to true
    // requests focus once, while later recompositions with true do not request it again. It runs
    // after composition, when the focusRequester modifier is already attached.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Intercepts platform text input requests for everything in content, choosing between suspending
 * them and passing them on.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DisableSoftKeyboard(
    disable: Boolean = true,
    content: @Composable () -> Unit
) {
    InterceptPlatformTextInput(
        // While disabled, the input method request is suspended forever so the soft keyboard never opens.
        interceptor = PlatformTextInputInterceptor { request, nextHandler ->
            if (disable) {
                awaitCancellation()
            } else {
                // When not disabled, the request is forwarded unchanged, so the keyboard behaves
                // normally.
                nextHandler.startInputMethod(request)
            }
        },
        content = content
    )
}
