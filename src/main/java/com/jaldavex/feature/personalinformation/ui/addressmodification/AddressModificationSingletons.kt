/*
 * Builds a fixed set of composable lambdas that each render either the whole
 * AddressModificationContent screen or a single address row, using hard-coded French sample data
 * and an action handler that drops every action. Every screen lambda passes the same summary
 * values (address, a visible complement, town) and the same three fields in the same order: an
 * autocomplete ADDRESS field, a plain ADDITIONAL field, then an autocomplete TOWN field. The
 * screen states differ only in the fields' initial text, in the isFilled, isValid and isLoading
 * flags, and in whether one autocomplete field carries four expanded suggestions. The lambdas
 * share no mutable state, so each one renders the same way whenever it is invoked.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import betting2.Visibility
import com.jaldavex.core.textfield.ui.AutofillType
import com.jaldavex.core.textfield.ui.FieldViewState.AutocompleteFieldViewState
import com.jaldavex.core.textfield.ui.FieldViewState.TextFieldViewState
import com.jaldavex.core.textfield.ui.FieldsViewState
import com.jaldavex.tactics.dropdown.DropdownItem
import com.jaldavex.tactics.separators.Separator
import compose.text.stringResourceWithPreview
import kotlinx.collections.immutable.persistentListOf
import resources.AddressStringIds

/**
 * The lambdas are vals of an object, so each one is created once when the object is first used and
 * the same instance is handed to every caller; internal keeps them inside this module.
 */
internal object AddressModificationSingletons {

    // No-op action handler used by the preview states below.
    private fun ignore(action: AddressModificationAction) = Unit

    /**
     * Baseline state: no field gets an initialValue and neither FieldsViewState nor the view state
     * receives any flag, so every such value comes from the constructors' defaults.
     */
    val basicAddressLambda = @Composable {
        // The field list runs address, complement, town, and every lambda below repeats that
        // order, so a new field or a reordering here should be applied to all of them to keep the
        // states consistent.
        AddressModificationContent(
            viewState = AddressModificationViewState(
                address = "1 place du pré",
                complement = Visibility.Visible("4ème étage"),
                town = "Paris",
                fields = FieldsViewState(
                    listOf(
                        AutocompleteFieldViewState(
                            TextFieldViewState(AutofillType.ADDRESS, AddressStringIds.ADDRESS_LABEL)
                        ),
                        TextFieldViewState(AutofillType.ADDITIONAL, AddressStringIds.ADDITIONAL_LABEL),
                        AutocompleteFieldViewState(
                            TextFieldViewState(AutofillType.TOWN, AddressStringIds.TOWN_LABEL)
                        )
                    )
                )
            ),
            onAction = ::ignore
        )
    }

    /**
     * Filled and valid state: every field gets initial text, FieldsViewState is marked isFilled =
     * true, and this is the only lambda in the object that also passes isValid = true.
     */
    val filledAddressLambda = @Composable {
        // The summary keeps 1 place du pré and Paris while the fields hold different text; the
        // same three field texts are reused unchanged by the two lambdas that follow.
        AddressModificationContent(
            viewState = AddressModificationViewState(
                address = "1 place du pré",
                complement = Visibility.Visible("4ème étage"),
                town = "Paris",
                fields = FieldsViewState(
                    listOf(
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.ADDRESS,
                                AddressStringIds.ADDRESS_LABEL,
                                initialValue = TextFieldValue("10 rue Imaginaire")
                            )
                        ),
                        TextFieldViewState(
                            AutofillType.ADDITIONAL,
                            AddressStringIds.ADDITIONAL_LABEL,
                            initialValue = TextFieldValue("2ème étage")
                        ),
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.TOWN,
                                AddressStringIds.TOWN_LABEL,
                                initialValue = TextFieldValue("Villefictive (99000)")
                            )
                        )
                    ),
                    isFilled = true
                ),
                isValid = true
            ),
            onAction = ::ignore
        )
    }

    /**
     * Same field texts and isFilled = true as filledAddressLambda; the only difference is that
     * isValid is left out, so the view state uses its default for that flag.
     */
    val filledDisabledLambda = @Composable {
        // Because this differs from the lambda above by a single omitted argument, a new parameter
        // added to either one should be checked against the other to keep that single difference.
        AddressModificationContent(
            viewState = AddressModificationViewState(
                address = "1 place du pré",
                complement = Visibility.Visible("4ème étage"),
                town = "Paris",
                fields = FieldsViewState(
                    listOf(
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.ADDRESS,
                                AddressStringIds.ADDRESS_LABEL,
                                initialValue = TextFieldValue("10 rue Imaginaire")
                            )
                        ),
                        TextFieldViewState(
                            AutofillType.ADDITIONAL,
                            AddressStringIds.ADDITIONAL_LABEL,
                            initialValue = TextFieldValue("2ème étage")
                        ),
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.TOWN,
                                AddressStringIds.TOWN_LABEL,
                                initialValue = TextFieldValue("Villefictive (99000)")
                            )
                        )
                    ),
                    isFilled = true
                )
            ),
            onAction = ::ignore
        )
    }

    /**
     * Reuses the filled field texts but sets isFilled = false on FieldsViewState and passes
     * isLoading = true, with isValid left at its default.
     */
    val filledErrorLambda = @Composable {
        // isLoading is the only flag set on the view state here, so this is the one lambda that
        // exercises the loading path of AddressModificationContent.
        AddressModificationContent(
            viewState = AddressModificationViewState(
                address = "1 place du pré",
                complement = Visibility.Visible("4ème étage"),
                town = "Paris",
                fields = FieldsViewState(
                    listOf(
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.ADDRESS,
                                AddressStringIds.ADDRESS_LABEL,
                                initialValue = TextFieldValue("10 rue Imaginaire")
                            )
                        ),
                        TextFieldViewState(
                            AutofillType.ADDITIONAL,
                            AddressStringIds.ADDITIONAL_LABEL,
                            initialValue = TextFieldValue("2ème étage")
                        ),
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.TOWN,
                                AddressStringIds.TOWN_LABEL,
                                initialValue = TextFieldValue("Villefictive (99000)")
                            )
                        )
                    ),
                    isFilled = false
                ),
                isLoading = true
            ),
            onAction = ::ignore
        )
    }

    /**
     * Address suggestion state: the address autocomplete holds four DropdownItem entries in a
     * persistentListOf with isExpanded = true, while the complement and town fields start from an
     * explicitly empty TextFieldValue.
     */
    val addressSuggestionsLambda = @Composable {
        // Only the first field sets suggestions and isExpanded; the town autocomplete keeps its
        // defaults for both, and isFilled is not passed to FieldsViewState.
        AddressModificationContent(
            viewState = AddressModificationViewState(
                address = "1 place du pré",
                complement = Visibility.Visible("4ème étage"),
                town = "Paris",
                fields = FieldsViewState(
                    listOf(
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.ADDRESS,
                                AddressStringIds.ADDRESS_LABEL,
                                initialValue = TextFieldValue("10 rue Imaginaire"),
                            ),
                            suggestions = persistentListOf(
                                DropdownItem("Suggestion d'adresse 1"),
                                DropdownItem("Suggestion d'adresse 2"),
                                DropdownItem("Suggestion d'adresse 3"),
                                DropdownItem("Suggestion d'adresse 4")
                            ),
                            isExpanded = true
                        ),
                        TextFieldViewState(
                            AutofillType.ADDITIONAL,
                            AddressStringIds.ADDITIONAL_LABEL,
                            initialValue = TextFieldValue(""),
                        ),
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.TOWN,
                                AddressStringIds.TOWN_LABEL,
                                initialValue = TextFieldValue(""),
                            )
                        )
                    )
                )
            ),
            onAction = ::ignore
        )
    }

    /**
     * Town suggestion state: the mirror image of addressSuggestionsLambda, with the four expanded
     * suggestions on the town autocomplete instead of the address one.
     */
    val citySuggestionsLambda = @Composable {
        // Unlike the address suggestion state, the address and complement fields here take no
        // initialValue at all, so they fall back to the constructor default rather than an
        // explicit TextFieldValue("").
        AddressModificationContent(
            viewState = AddressModificationViewState(
                address = "1 place du pré",
                complement = Visibility.Visible("4ème étage"),
                town = "Paris",
                fields = FieldsViewState(
                    listOf(
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.ADDRESS,
                                AddressStringIds.ADDRESS_LABEL
                            )
                        ),
                        TextFieldViewState(
                            AutofillType.ADDITIONAL,
                            AddressStringIds.ADDITIONAL_LABEL
                        ),
                        AutocompleteFieldViewState(
                            TextFieldViewState(
                                AutofillType.TOWN,
                                AddressStringIds.TOWN_LABEL,
                                initialValue = TextFieldValue("Villefictive (99000)"),
                            ),
                            suggestions = persistentListOf(
                                DropdownItem("Suggestion de ville 1"),
                                DropdownItem("Suggestion de ville 2"),
                                DropdownItem("Suggestion de ville 3"),
                                DropdownItem("Suggestion de ville 4")
                            ),
                            isExpanded = true
                        )
                    )
                )
            ),
            onAction = ::ignore
        )
    }

    /**
     * Unlike the screen lambdas, this one takes the row text as its parameter and renders a single
     * AddressRowContent; its title is resolved from AddressStringIds.ADDITIONAL_LABEL through
     * stringResourceWithPreview, which also receives the literal Adresse complement as its preview
     * argument.
     */
    val complementLabelLambda = @Composable { text: String ->
        AddressRowContent(
            title = stringResourceWithPreview(
                id = AddressStringIds.ADDITIONAL_LABEL,
                preview = "Adresse complement"
            ),
            content = text
        )
        // The Separator is emitted right after the row inside the same lambda, so every use of
        // complementLabelLambda draws the row and then the Separator in that order.
        Separator()
    }
}
