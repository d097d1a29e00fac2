/*
 * Renders the country information step of the deposit threshold digest: a heading, a birthplace
 * field, a main nationality field, one row per extra nationality, an optional add button and a
 * continue button. Data flows one way. The stateful entry point reads countryInfoViewState from
 * the view model and hands it to the stateless view, which turns each user event into a
 * CountryInfoAction sent back through viewModel::onAction. The view holds no state of its own:
 * which rows appear, whether the add button shows and whether continue is enabled all come from
 * the view state. Extra nationality rows put their list index into the actions they emit, so the
 * view model can tell which row changed or should go.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.feature.login.ui.digest.depositthreshold.CountryInfoAction.AutocompleteAction.BirthplaceAutocompleteAction
import com.jaldavex.feature.login.ui.digest.depositthreshold.CountryInfoAction.AutocompleteAction.NationalityAutocompleteAction
import com.jaldavex.feature.login.ui.digest.depositthreshold.CountryInfoAction.AutocompleteAction.OptionalNationalityAutocompleteAction
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import compose.text.stringResourceWithPreview
import icons.IconResources
import resources.R
import app.text.style.Spacing
import theme.textStyle14Bb
import theme.themeColor138

@Composable
fun DigestDepositThresholdCountryInfoComponent(viewModel: DepositThresholdDigestViewModel) {
    // Reading value on the collected state makes this composable recompose on every new view
    // state, and only the country info slice is passed on.
    val state = viewModel
            .viewStatesAsState()
            .value.countryInfoViewState

    // Because the view takes plain state and a callback, it can be driven without a view model,
    // and every action still ends up in the same onAction handler.
    DigestDepositThresholdCountryInfoView(
            state = state,
            onAction = viewModel::onAction
    )
}

@Composable
fun DigestDepositThresholdCountryInfoView(
        state: DigestDepositThresholdCountryInfoViewState,
        onAction: (CountryInfoAction) -> Unit,
) {
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
                modifier = Modifier.padding(top = Spacing.Medium.dp()),
                text = stringResourceWithPreview(
                        R.string.fill_country_info_label,
                        preview = "Qual é a tua nacionalidade?"
                ),
                color = MaterialTheme.colors.themeColor138,
                style = textStyle14Bb
        )

        // Picking a birthplace sends the chosen item wrapped in BirthplaceAutocompleteAction, so
        // it is told apart from nationality picks that receive the same kind of item.
        CountryAutocompleteField(
                configuration = state.birthplaceFieldConfig,
                onItemSelected = { item ->
                    onAction(BirthplaceAutocompleteAction(item))
                }
        )

        NationalityField(state.nationalityFieldConfig, onAction)

        // The index is the row's position in optionalNationalityFieldConfigs, so the view model's
        // list order must match what is drawn. An empty list draws no rows, and after a removal,
        // later rows get new indices on the next recomposition.
        state.optionalNationalityFieldConfigs.forEachIndexed { index, nationality ->
            OptionalNationalityField(index, nationality, onAction)
        }

        // The view never decides on its own whether another nationality may be added; it only
        // mirrors this flag.
        if (state.addNationalityButtonVisibility) {
            AddNationalityButton(
                    onClick = {
                        onAction(AddNationalityAction.INSTANCE)
                    },
            )
        }

        // The centring alignment only applies inside the Column, and fillMaxWidth makes the button
        // span the full width anyway.
        ContinueButton(
                modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
                enabled = state.isContinueButtonEnabled,
                onClick = {
                    onAction(CountryInfoAction.AutocompleteAction.Continue)
                },
        )
    }
}

/**
 * Uses the same Row and weighted Box layout as the extra nationality rows, minus the remove
 * button, and reports picks as NationalityAutocompleteAction.
 */
@Composable
private fun NationalityField(
        config: AutocompleteConfig,
        onAction: (CountryInfoAction) -> Unit,
) {
    Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp()),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
                modifier = Modifier.weight(weight = 1F)
        ) {
            CountryAutocompleteField(
                    configuration = config,
                    onItemSelected = { item ->
                        onAction(NationalityAutocompleteAction(item))
                    }
            )
        }
    }
}

/**
 * Both lambdas capture index, so for the row at index 1 a pick sends
 * OptionalNationalityAutocompleteAction(item, 1) and a tap on remove sends RemoveItemAction(1).
 */
@Composable
private fun OptionalNationalityField(
        index: Int,
        config: AutocompleteConfig,
        onAction: (CountryInfoAction) -> Unit,
) {
    Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp()),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
                modifier = Modifier.weight(weight = 1F)
        ) {
            CountryAutocompleteField(
                    configuration = config,
                    onItemSelected = { item ->
                        onAction(OptionalNationalityAutocompleteAction(item, index))
                    }
            )
        }

        // Sits beside the weighted field, which takes the rest of the row's width.
        IconButton(
                viewState = IconButtonViewState(
                        specs = IconButtonSpecs(
                                decoration = IconResources.remove,
                                type = IconButtonType.GHOST_TERTIARY,
                                size = IconButtonSize.MEDIUM,
                        ),
                ),
                onClick = {
                    onAction(RemoveItemAction(index))
                }
        )
    }
}

/**
 * The submit test tag lets UI tests find this button. Whether it can be tapped follows only the
 * enabled flag passed in from the view state.
 */
@Composable
private fun ContinueButton(
        modifier: Modifier = Modifier,
        enabled: Boolean,
        onClick: () -> Unit,
) {
    val text = stringResourceWithPreview(
            R.string.fill_country_info_continue,
            preview = "Continue"
    )

    ButtonFromState(
            onClick = onClick,
            modifier = modifier.withTestTag("DigestSubmitButton"),
            viewState = ButtonViewState(
                    text = text,
                    enabled = enabled,
                    specs = ButtonSpecs(
                            size = ButtonSize.LARGE,
                            type = ButtonType.PRIMARY
                    )
            )
    )
}

/**
 * Unlike the continue button, this one is not given an enabled flag; the parent view only shows or
 * hides it.
 */
@Composable
private fun AddNationalityButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
) {
    ButtonFromState(
            onClick = onClick,
            modifier = modifier.withTestTag("DigestAddNationalityButton"),
            viewState = ButtonViewState(
                    text = stringResourceWithPreview(
                            R.string.fill_country_info_add_nationality,
                            preview = "Adiciona outra nacionalidade"
                    ),
                    specs = ButtonSpecs(
                            size = ButtonSize.MEDIUM,
                            type = ButtonType.TERTIARY
                    )
            )
    )
}
