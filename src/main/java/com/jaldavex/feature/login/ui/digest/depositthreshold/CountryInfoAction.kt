/*
 * Defines the actions the country-info screen sends: autocomplete selections, continue actions and
 * destination changes, grouped under nested interfaces.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteItem

interface CountryInfoAction {
    interface AutocompleteAction : CountryInfoAction {
        data class BirthplaceAutocompleteAction(
            val selectedItem: AutocompleteItem?,
        ) : AutocompleteAction

        data class NationalityAutocompleteAction(
            val selectedItem: AutocompleteItem?,
        ) : AutocompleteAction

        /**
         * Unlike the birthplace and nationality actions, this one also carries an index for the
         * optional entry it refers to.
         */
        data class OptionalNationalityAutocompleteAction(
            val selectedItem: AutocompleteItem?,
            val index: Int,
        ) : AutocompleteAction

        /**
         * Distinct from ContinueAction.Continue despite sharing the name, so refer to it
         * qualified.
         */
        data object Continue : AutocompleteAction
    }

    /**
     * Sealed, unlike AutocompleteAction, so a when over ContinueAction can be exhaustive;
     * CompanyFieldAction is its other subtype.
     */
    sealed interface ContinueAction : CountryInfoAction {
        data object Continue : ContinueAction
    }

    data class DestinationChanged(
        val route: String?,
    ) : CountryInfoAction
}
