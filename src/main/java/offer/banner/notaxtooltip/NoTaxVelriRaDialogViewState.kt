package offer.banner.notaxtooltip

import betting2.TextResource

/**
 * Starts with a default RawText(), which is shown until the first tax type arrives.
 */
data class NoTaxVelriRaDialogViewState(
    val conditionsText: TextResource = TextResource.RawText(),
)
